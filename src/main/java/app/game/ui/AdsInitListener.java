package app.game.ui;

import app.adunits.FullScreenAd;

import com.renlazo.game2048.HomeActivity;

/**
 * Once the ads SDK is ready, prepares the interstitial that Play shows.
 */
public final class AdsInitListener {

	public final HomeActivity activity;

	public AdsInitListener(HomeActivity activity) {
		this.activity = activity;
	}

	public final void onInitialized() {
		activity.interstitial = new FullScreenAd(activity);
		activity.interstitial.load();
	}
}
