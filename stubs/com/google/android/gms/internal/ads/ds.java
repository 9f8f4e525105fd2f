// Stand-in for the Google Mobile Ads SDK's obfuscated internal class ds: an exception reporter for a context.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class ds {
    public static ds a(Context context) {
        return new ds();
    }

    /** Reports an exception caught at the named place. */
    public void f(String where, Throwable t) {
        Log.w("Ads", where, t);
    }
}
