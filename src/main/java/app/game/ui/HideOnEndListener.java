/*
 * Animation listener that hides the given text view by setting it to GONE when the animation ends.
 * Start and repeat events do nothing.
 */
package app.game.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

public final class HideOnEndListener implements Animation.AnimationListener {

	public final TextView textView;
	
	public HideOnEndListener(TextView textView) {
		this.textView = textView;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The text leaves the layout once the animation ends.
		textView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation) {}
	
}
