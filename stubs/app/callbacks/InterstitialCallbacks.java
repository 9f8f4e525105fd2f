// Stand-in for the ads library's interstitial callbacks (merged under app.callbacks).
package app.callbacks;

public interface InterstitialCallbacks {
    void onAdClicked();

    void onAdShown();

    void onAdLoaded();

    void onAdFailed();

    void onAdDismissed();
}
