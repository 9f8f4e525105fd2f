/*
 * Stores each loaded interstitial on the activity and sets adController back to null when a load
 * fails, so a failed load also discards any ad kept from before.
 */
package ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renlazo.game2048.PlayActivity;

/**
 * Keeps a loaded interstitial in the activity's adController, which finish shows.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

	public final PlayActivity activity;
	public final int id;

	public InterstitialLoadCallback(PlayActivity activity, int id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	public final void onAdLoaded(InterstitialAd ad) {
		activity.adController = ad;
	}

	@Override
	public final void onAdFailedToLoad() {
		activity.adController = null;
	}
}
