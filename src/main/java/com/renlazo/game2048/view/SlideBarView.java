/*
 * Horizontal slider drawn from two nine-patch bars and a thumb bitmap. thumbX holds the thumb's
 * centre in pixels. A touch moves the thumb, clamps it so the whole bitmap stays inside the view,
 * and reports a 0-100 percent to valueListener. A percent given from code is only stored and is
 * applied at the next onLayout, once the view's width is known.
 */
package com.renlazo.game2048.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renlazo.game2048.R;

import callback.PercentListener;

public class SlideBarView extends View {

	// We will take one 9patch yellow and one 9patch for background.
	public NinePatchDrawable yellowBar, blackBar;
	// The bitmap is the thumb of the bar
	public Bitmap thumbBitmap;
	/**
	 * thumbX ranges from half the thumb's width to the view width minus half the thumb's width.
	 * pendingPercent holds a value waiting for the next layout.
	 */
	public int thumbX, pendingPercent;

	/**
	 * Receives the percent on every touch event the view handles; it must be set before the first
	 * touch.
	 */
	public PercentListener valueListener;

	public SlideBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadImages();
	}

	private void loadImages() {
		yellowBar = (NinePatchDrawable) getResources().getDrawable(
				R.drawable.yellow9patch);
		blackBar = (NinePatchDrawable) getResources().getDrawable(
				R.drawable.black9patch);
		thumbBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.circleforselectoption);
		// Half the thumb's width is the centre position that corresponds to 0 percent.
		thumbX = thumbBitmap.getWidth() >> 1;

	}

	@Override
	public final void onDraw(Canvas canvas) {
		int xAdjustment = thumbBitmap.getWidth() >> 1;

		// Center the black bar vertically across the full width
		int blackBarTop = getHeight() - blackBar.getMinimumHeight() >> 1;
		// The subtraction runs before the shift, so the top is (height - bar height) / 2, which
		// centres the bar vertically. The yellow bar below uses the same rule.
		blackBar.setBounds(0, blackBarTop, getMeasuredWidth(),
				blackBarTop + blackBar.getMinimumHeight());
		blackBar.draw(canvas);
		// the yellow bar is centered vertically and ends at the thumb
		int yellowBarTop = getHeight() - yellowBar.getMinimumHeight() >> 1;
		// The yellow bar runs from the left edge to the thumb centre, showing the filled part.
		yellowBar.setBounds(0, yellowBarTop, thumbX, yellowBarTop
				+ yellowBar.getMinimumHeight());

		yellowBar.draw(canvas);

		// The thumb is drawn centred on thumbX horizontally and aligned to the top; onMeasure
		// makes the view exactly as tall as the thumb.
		canvas.drawBitmap(thumbBitmap, thumbX - (xAdjustment), 0.0f, null);
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		// Only a positive percent is applied; 0 leaves thumbX unchanged. For example, with width
		// 300, thumb width 40 and 60 percent: 260 * 60 / 100 + 20 = 176.
		if (pendingPercent > 0) {
			thumbX = (((getWidth() - thumbBitmap.getWidth()) * pendingPercent) / 100)
					+ (thumbBitmap.getWidth() >> 1);
			// Clearing the value stops later layouts from moving the thumb back after the user has
			// dragged it.
			pendingPercent = 0;
		}
		invalidate();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The height always equals the thumb bitmap's height, whatever the height spec says.
		setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
				thumbBitmap.getHeight());
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// we are going to handle the same for slide activity
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Other actions, such as ACTION_UP, keep the last position but are still clamped and
			// reported below.
			thumbX = (int) event.getX();
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			thumbX = (int) event.getX();
		}
		// The two clamps keep the thumb centre at least half a thumb's width from each edge.
		if (thumbX > getWidth() - (thumbBitmap.getWidth() >> 1)) {
			thumbX = getWidth() - (thumbBitmap.getWidth() >> 1);
		}
		if (thumbX < thumbBitmap.getWidth() >> 1) {
			thumbX = thumbBitmap.getWidth() >> 1;
		}
		// report the thumb position as a percentage

		int p = ((thumbX - (thumbBitmap.getWidth() >> 1)) * 100)
				/ (getWidth() - thumbBitmap.getWidth());

		// The percent is (thumbX - half thumb) * 100 / (width - thumb width). For example, thumbX
		// 176 with width 300 and thumb 40 gives 156 * 100 / 260 = 60.
		valueListener.onPercentChanged(p);
		invalidate();

		// Returning true claims the gesture, so the later MOVE events reach this view.
		return true;

	}

	public void setThumbPercent(int percentage) {
		this.pendingPercent = percentage;
	}

}
