// Stand-in for the ads SDK's BaseAdView (merged under app.ads): its context and load controller.
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdViewBase {
    public final Controller controller = new Controller();
    private final Context context;

    public AdViewBase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Controller {
        /** There are no ads here: nothing is loaded. */
        public void loadAd(AdRequest request) {
        }
    }
}
