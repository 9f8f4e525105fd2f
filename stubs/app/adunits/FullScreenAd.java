// Stand-in for the Mobile Ads SDK's full-screen (interstitial) ad (merged under app.adunits): there are no
// ads, so a load always fails and no ad is ever ready to show.
package app.adunits;

import android.content.Context;

import app.callbacks.InterstitialCallbacks;

public class FullScreenAd {
    private final Context context;

    public FullScreenAd(Context context) {
        this.context = context;
    }

    /** No ad can load: a context that takes interstitial callbacks is told onAdFailed(). */
    public void load() {
        if (context instanceof InterstitialCallbacks) {
            ((InterstitialCallbacks) context).onAdFailed();
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }
}
