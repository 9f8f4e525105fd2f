// Stand-in for the Google Mobile Ads SDK's obfuscated internal class si: the ads flag table and its setup.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class si {
    public static tj.Flag Za = new tj.Flag(false);
    public static tj.Flag ja = new tj.Flag(false);

    /** Sets up the flags for this context; these flags keep their defaults. */
    public static void a(Context context) {
    }
}
