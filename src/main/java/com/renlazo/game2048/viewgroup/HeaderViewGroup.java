package com.renlazo.game2048.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Needs at least three children: speaker at the left, score in the middle, menu at the right.
 */
public class HeaderViewGroup extends ViewGroup {

	public HeaderViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This method is onlayout for view group.
	 * 
	 * @param changed
	 *            indicates if we need to layout.
	 * @param l
	 *            position of left.
	 * @param t
	 *            position of top.
	 * @param r
	 *            position of right.
	 * @param b
	 *            position of bottom.
	 */
	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {

		View imageSpeaker = getChildAt(0);
		imageSpeaker.layout(0, 0, imageSpeaker.getMeasuredWidth(),
				getMeasuredHeight());

		View textScore = getChildAt(1);

		// The score starts where the speaker ends.
		textScore.layout(imageSpeaker.getMeasuredWidth(), 0, imageSpeaker
				.getMeasuredWidth() + textScore.getMeasuredWidth(),
				getMeasuredHeight());
		View imageMenu = getChildAt(2);

		// The right edge works out to the full measured width, so the menu is flush right.
		imageMenu.layout(getMeasuredWidth() - imageMenu.getMeasuredWidth(), 0,
				getMeasuredWidth() - imageMenu.getMeasuredWidth()
						+ imageMenu.getMeasuredWidth(), getMeasuredHeight());

	}

	/**
	 * Measures the three children; the middle one gets the width left over
	 * by the first and the last.
	 * 
	 * @param widthMeasureSpec
	 *            measureSpec for width.
	 * @param heightMeasureSpec
	 *            measureSpec for the Height.
	 */
	// we have to decide following the width of text view
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View imageSpeaker = getChildAt(0);
		// Both side views are measured first, so the score view can take exactly the width they
		// leave.
		measureChild(imageSpeaker, widthMeasureSpec, heightMeasureSpec);
		View imageMenu = getChildAt(2);
		measureChild(imageMenu, widthMeasureSpec, heightMeasureSpec);
		int imageMenuWidth = imageMenu.getMeasuredWidth();
		int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
		View textScore = getChildAt(1);
		// Width 720 with speaker 100 and menu 120 leaves exactly 500 for the score view.
		int widthAtScoreView = screenWidth
				- (imageMenuWidth + imageSpeaker.getMeasuredWidth());
		int scoreViewWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
				widthAtScoreView, MeasureSpec.EXACTLY);
		measureChild(textScore, scoreViewWidthMeasureSpec, heightMeasureSpec);
		// we want to set measuredheight for or requirement so just get the max
		// of all three and put that measuredw widht matchparent
		int h = Math.max(imageSpeaker.getMeasuredHeight(),
				textScore.getMeasuredHeight());
		// The height is the tallest of the three children.
		h = Math.max(h, imageMenu.getMeasuredHeight());
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(h));
	}
}
