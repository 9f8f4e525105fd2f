/*
 * Lays out three children: child 0, a line centred vertically across the full width, and two icons
 * centred in the left and right halves of the group. Both methods return early when there are
 * fewer than three children. The group's size is the line's width by the first icon's height.
 */
package com.renlazo.game2048.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewGroupSkin extends ViewGroup {

	public ViewGroupSkin(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		//we have to see there is throe view inside this group or not
		//so get all here
		if(this.getChildCount()<3)
			return;
		
		View line=getChildAt(0);
		View  skinDot248=getChildAt(1);
		View skinAbc=getChildAt(2);	
		// Both icon positions are based on half of the measured width.
		int screenHalfWidth=this.getMeasuredWidth()/2;
		
		//set line;
		int top=(this.getMeasuredHeight()-line.getMeasuredHeight())>>1;
		line.layout(0,top, this.getMeasuredWidth(), top + line.getMeasuredHeight());
//set dotSkin
		int x=screenHalfWidth-skinDot248.getMeasuredWidth();
		// Centres the first icon in the left half: (half - iconWidth) / 2.
		x=x>>1;
		skinDot248.layout(x, 0, x+skinDot248.getMeasuredWidth(), skinDot248.getMeasuredHeight());
		
		// (3 * half - w) / 2 equals half + (half - w) / 2, the centre of the right half. For
		// example, with width 400 and icons 50 wide: the left icon sits at 75 and the right icon
		// at 275.
		int x2=screenHalfWidth*2 -skinAbc.getMeasuredWidth()+screenHalfWidth;
		x2=x2>>1;
		// The bottom edge uses the first icon's height, so both icons get the same height.
		skinAbc.layout(x2, 0, x2+skinAbc.getMeasuredWidth(), skinDot248.getMeasuredHeight());
		
		
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(this.getChildCount()<3)
			return;
		View line=getChildAt(0);
		View  skinDot248=getChildAt(1);
		View skinAbc=getChildAt(2);
		
		
		this.measureChild(line, widthMeasureSpec, heightMeasureSpec);
		this.measureChild(skinDot248, widthMeasureSpec, heightMeasureSpec);
		this.measureChild(skinAbc, widthMeasureSpec, heightMeasureSpec);
		
		// The width comes from the line child and the height from the first icon, not from the
		// specs.
		this.setMeasuredDimension(line.getMeasuredWidth(), skinDot248.getMeasuredHeight());
	}

	
}
