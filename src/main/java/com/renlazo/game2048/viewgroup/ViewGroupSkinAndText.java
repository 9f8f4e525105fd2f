/*
 * Places child 0 (text) at the top and child 1 (slider) directly beneath it. The slider's width
 * spec uses the text's measured width with the parent's mode. The group reports the larger child
 * width and the sum of both heights.
 */
package com.renlazo.game2048.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewGroupSkinAndText extends ViewGroup {

	public ViewGroupSkinAndText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		int previousTop=0;
		View viewOfText=getChildAt(0);
		// The text is laid out across the group's whole measured width.
		viewOfText.layout(0, 0, this.getMeasuredWidth(), viewOfText.getMeasuredHeight() );
		previousTop=viewOfText.getMeasuredHeight();
		View slider=getChildAt(1);
		// The slider's top is the text's measured height, so the two never overlap.
		slider.layout(0, previousTop, this.getWidth(), slider.getMeasuredHeight()+previousTop);
		
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View viewOfText=getChildAt(0);
		this.measureChild(viewOfText, widthMeasureSpec, heightMeasureSpec);
		View slider=getChildAt(1);
		// The slider is limited by the text's width, not by the parent's width. For example, text
		// measured at 250 gives the slider a width spec of 250.
		int sliderWidthMeasureSpec=MeasureSpec.makeMeasureSpec(viewOfText.getMeasuredWidth(),MeasureSpec.getMode(widthMeasureSpec));
		this.measureChild(slider, sliderWidthMeasureSpec, heightMeasureSpec);
		//we will return the measured width
		int finalWidth=Math.max(viewOfText.getMeasuredWidth(), slider.getMeasuredWidth());
		// The height is the two children's heights added together, with no spacing.
		int finalHeight=viewOfText.getMeasuredHeight()+slider.getMeasuredHeight();
		
this.setMeasuredDimension(finalWidth,finalHeight);
	}

	
}
