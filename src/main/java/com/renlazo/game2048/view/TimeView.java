/*
 * Text view that shows timeText centred in white. startTimer replaces any running java.util.Timer
 * with a new one that runs a ScheduledTask (code 0x2, bound to this view) immediately and then
 * every second. The view sizes itself to the current text.
 */
package com.renlazo.game2048.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;

import app.game.ui.ScheduledTask;

import util.DensityUtil;

public class TimeView extends View {

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public String getTime() {
		return timeText;
	}

	public int getSeconds() {
		return seconds;
	}

	public Timer timer;
	public ScheduledTask tickTask;
	public String timeText = "0:00:00";
	public int seconds;
	public final Paint paint = new Paint();
	/**
	 * Converted from 18 dp to pixels once, when the instance is constructed.
	 */
	public float textSize = DensityUtil.dpToPx(18, getContext());

	public final void startTimer() {
		// Cancels the previous timer first, so a second call does not leave two timers ticking.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		tickTask = new ScheduledTask(0x2,this);
		// A java.util.Timer runs the task on its own background thread: first at once, then at a
		// fixed 1000 ms delay.
		timer.schedule(tickTask, 0, 1000);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		paint.setTextSize(textSize);

		paint.setAntiAlias(true);

		paint.setColor(Color.WHITE);

		// Centred horizontally; the baseline sits half the font's descent above the bottom edge.
		canvas.drawText(timeText,
				(getWidth() - paint.measureText(timeText)) / 2, getHeight()
						- paint.descent() / 2, paint);

	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		paint.setTextSize(textSize);
		// Measured size is the current text's width by the text size, and ignores both specs.
		setMeasuredDimension((int) paint.measureText(timeText),
				(int) (paint.getTextSize()));
	}
}
