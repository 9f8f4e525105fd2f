// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loading always fails, so no instance ever exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    /** Takes an InterstitialAdLoadCallback, which is told that no ad loaded. */
    public static void load(Context context, String adUnitId, AdRequest request, Object callback) {
        ((InterstitialAdLoadCallback) callback).onAdFailedToLoad();
    }

    public abstract void show(Activity activity);
}
