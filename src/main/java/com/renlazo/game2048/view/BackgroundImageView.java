/*
 * Draws one background bitmap stretched over the whole view. The bitmap is decoded once, at the
 * first layout, and is then shared by every instance through a static field. In landscape the
 * bitmap is decoded at portrait size and rotated when drawn.
 */
package com.renlazo.game2048.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.PrefsStore;

public class BackgroundImageView extends View {

	public int viewWidth;
	public int viewHeight;
	/**
	 * Static, so once decoded it is reused by every instance and for every later layout, whatever
	 * the size or orientation.
	 */
	public static Bitmap background;

	public BackgroundImageView(Context context, AttributeSet attributeset) {
		super(context, attributeset);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		float width = getWidth();
		float height = getHeight();
		Matrix matrix;
		Paint paint;

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			matrix = new Matrix();
			// Rotating -90 degrees about (W/2, W/2), where the bitmap is W wide and H high, moves
			// a point (x, y) to (y, W - x). The rotated image then covers 0..H across and 0..W
			// down, so the following scale by width/H and height/W fills the view.
			matrix.preRotate(-90, background.getWidth() / 2,
					background.getWidth() / 2);
			matrix.postScale(width / background.getHeight(), height
					/ background.getWidth());
			paint = new Paint();
		} else {
			matrix = new Matrix();
			// In portrait the bitmap is only scaled, separately on each axis, to the view's size.
			matrix.postScale(width / background.getWidth(), height
					/ background.getHeight());
			paint = new Paint();
		}

		canvas.drawBitmap(background, matrix, paint);
	}

	/**
	 * OnLayout for View.
	 * 
	 * @param changed
	 *            whether layout should be changed.
	 * @param left
	 *            position of the left.
	 * @param top
	 *            position of the top.
	 * @param right
	 *            position of the right.
	 * @param bottom
	 *            position of the bottom.
	 */
	@Override
	public final void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		viewWidth = this.getWidth();
		viewHeight = this.getHeight();
		if (background == null) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// In landscape, height and width are passed in swapped order, so the bitmap is
				// decoded at portrait proportions to match the rotation in onDraw.
				background = PrefsStore.decodeBackground(getResources(), viewHeight, viewWidth);
			} else {
				background = PrefsStore.decodeBackground(getResources(), viewWidth, viewHeight);
			}
		}
	}
}
