package com.renlazo.game2048.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Child 0 is the game view and child 1 is the button view pinned to the bottom across the full
 * width.
 */
public class VewGroupForButtonAndGame extends ViewGroup {

	public VewGroupForButtonAndGame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		// Any child count other than two leaves everything unpositioned.
		if (this.getChildCount() == 2) {
			View buttonView = this.getChildAt(1);
			int height = this.getMeasuredHeight()
					- buttonView.getMeasuredHeight();
			int gameHight = this.getMeasuredWidth();
			int buttonWidth = buttonView.getMeasuredWidth();
			buttonView.layout(0, height, this.getMeasuredWidth(), height
					+ buttonView.getMeasuredHeight());
			View gameView = this.getChildAt(0);
			int xPostion = (this.getMeasuredWidth() - gameView
					.getMeasuredWidth()) >> 1;

			// The game view is centered vertically in the space above the button when it fits,
			// otherwise placed at the top. Height 1000, button 200 and game 600 give top 100.
			if (height > gameView.getMeasuredHeight()) {
				int remianing = height - gameView.getMeasuredHeight();
				remianing = remianing >> 1;
				gameView.layout(xPostion, remianing, xPostion
						+ gameView.getMeasuredWidth(), remianing
						+ gameView.getMeasuredHeight());
			} else {
				gameView.layout(xPostion, 0, xPostion
						+ gameView.getMeasuredWidth(),
						+gameView.getMeasuredHeight());
			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = this.getChildCount();
int modeAtBottm=MeasureSpec.getMode(heightMeasureSpec);
int heightToMansure=heightMeasureSpec;
		// Runs from index 1 down to 0, so the button is measured first. The game's height spec is
		// then built from the given height less the button's measured height, keeping the parent's mode.
		for (int vienWeWant = 1; vienWeWant >=0; vienWeWant--) {
			View viewCurrent = this.getChildAt(vienWeWant);
			this.measureChild(viewCurrent, widthMeasureSpec,
					heightToMansure);
			heightToMansure=MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)-viewCurrent.getMeasuredHeight(),modeAtBottm);
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec));
	}
}
