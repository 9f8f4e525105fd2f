/*
 * Stacks two children: child 1 (the button) is pinned to the bottom at full width, and child 0
 * (the game) is centred in the space above it. onMeasure measures the button first, so the game's
 * height spec can subtract the button's height.
 */
package com.renlazo.game2048.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class VewGroupForButtonAndGame extends ViewGroup {

	public VewGroupForButtonAndGame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are laid out only when there are exactly two; any other count leaves them
		// unplaced.
		if (this.getChildCount() == 2) {
			View buttonView = this.getChildAt(1);
			// height is the space left above the button, which is also the button's top.
			int height = this.getMeasuredHeight()
					- buttonView.getMeasuredHeight();
			buttonView.layout(0, height, this.getMeasuredWidth(), height
					+ buttonView.getMeasuredHeight());
			View gameView = this.getChildAt(0);
			// The game is centred horizontally; this is negative when the game is wider than the
			// group.
			int xPosition = (this.getMeasuredWidth() - gameView
					.getMeasuredWidth()) >> 1;

			// For example, with a total height of 1000, a button of 200 and a game of 600: the
			// space is 800, so the top is (800 - 600) / 2 = 100.
			if (height > gameView.getMeasuredHeight()) {
				int gameTop = height - gameView.getMeasuredHeight();
				gameTop = gameTop >> 1;
				gameView.layout(xPosition, gameTop, xPosition
						+ gameView.getMeasuredWidth(), gameTop
						+ gameView.getMeasuredHeight());
			} else {
				// When the game does not fit above the button, it is placed at the top and may
				// overlap the button.
				gameView.layout(xPosition, 0, xPosition
						+ gameView.getMeasuredWidth(),
						+gameView.getMeasuredHeight());
			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = this.getChildCount();
		int heightMode=MeasureSpec.getMode(heightMeasureSpec);
		int childHeightSpec=heightMeasureSpec;
		// Runs from index 1 down to 0, so the button is measured first. The game's height spec is
		// then built from the given height less the button's measured height, keeping the parent's mode.
		for (int index = 1; index >=0; index--) {
			View viewCurrent = this.getChildAt(index);
			this.measureChild(viewCurrent, widthMeasureSpec,
					childHeightSpec);
			childHeightSpec=MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)-viewCurrent.getMeasuredHeight(),heightMode);
		}
		// The group always takes the full width and height sizes of its specs.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec));
	}
}
