// Stand-in for the Google Mobile Ads SDK's obfuscated internal class gt0: the ads error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class gt0 {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
