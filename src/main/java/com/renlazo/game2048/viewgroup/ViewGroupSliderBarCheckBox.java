/*
 * Lays out four children: child 0, a bar centred vertically across the full width, and three dot
 * images, each centred horizontally in one third of the group. The group's size is the bar's
 * measured width by the first dot's height, and all dots share the top edge 0.
 */
package com.renlazo.game2048.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewGroupSliderBarCheckBox extends ViewGroup {

	public ViewGroupSliderBarCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		//get all four child views here
		
		View slideBar=getChildAt(0);
		// Children 1, 2 and 3 are assumed to exist; the code does not check the child count.
		View  imageDot24=getChildAt(1);
		View imageDot248=getChildAt(2);	
		View imageDot24816=getChildAt(3);
		// Each dot position is derived from one third of the measured width.
		int thirdWidth=this.getMeasuredWidth()/3;
		
		//set slide bar
		int top=(this.getMeasuredHeight()-slideBar.getMeasuredHeight())>>1;
		slideBar.layout(0,top, this.getMeasuredWidth(), top + slideBar.getMeasuredHeight());
//set dots
		int x=thirdWidth-imageDot24.getMeasuredWidth();
		// Centres the first dot in the first third: (third - width) / 2.
		x=x>>1;
		imageDot24.layout(x, 0, x+imageDot24.getMeasuredWidth(), imageDot24.getMeasuredHeight());
		
		// (3 * third - w) / 2 equals third + (third - w) / 2, the centre of the middle third.
		int x2=thirdWidth*2 -imageDot248.getMeasuredWidth()+thirdWidth;
		x2=x2>>1;
		imageDot248.layout(x2, 0, x2+imageDot248.getMeasuredWidth(), imageDot24.getMeasuredHeight());
		
		// (5 * third - w) / 2 equals 2 * third + (third - w) / 2, the centre of the last third;
		// the width used is the middle dot's. For example, with width 300 and dots 40 wide: 30,
		// 130 and 230.
		int x3=thirdWidth*3 -imageDot248.getMeasuredWidth()+thirdWidth*2;
		x3=x3>>1;
		// Like the middle dot, this one uses the first dot's height for its bottom edge.
		imageDot24816.layout(x3, 0, x3+imageDot24816.getMeasuredWidth(), imageDot24.getMeasuredHeight());
		
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	
		View slideBar=getChildAt(0);
		this.measureChild(slideBar, widthMeasureSpec, heightMeasureSpec);
		
		View imageDot24=getChildAt(1);
		this.measureChild(imageDot24, widthMeasureSpec, heightMeasureSpec);
		View imageDot248=getChildAt(2);
		this.measureChild(imageDot248, widthMeasureSpec, heightMeasureSpec);
		View imageDot24816=getChildAt(3);
		this.measureChild(imageDot24816, widthMeasureSpec, heightMeasureSpec);
		// The group's size comes from its children: the bar's width and the first dot's height.
		this.setMeasuredDimension(slideBar.getMeasuredWidth(), imageDot24.getMeasuredHeight());
	}

	
}
