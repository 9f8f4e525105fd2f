package app.game.ui;

import android.app.Activity;
import android.view.View;

import base.Callback;

/**
 * Listens to a banner view and shows it once its ad request completes.
 */
public final class AdListenerImpl extends Callback {

	public final Activity activity;
	public final int id;
	public final View adView;

	public AdListenerImpl(Activity activity, int id, View adView) {
		this.activity = activity;
		this.id = id;
		this.adView = adView;
	}

	@Override
	public final void onComplete() {
		adView.setVisibility(View.VISIBLE);
	}
}
