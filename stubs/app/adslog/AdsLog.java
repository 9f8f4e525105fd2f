// Stand-in for the Mobile Ads SDK's log (merged under app.adslog).
package app.adslog;

import android.util.Log;

public class AdsLog {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
