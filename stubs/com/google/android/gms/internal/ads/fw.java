// Stand-in for the Google Mobile Ads SDK's obfuscated internal class fw: a holder of a window visibility listener (y).
package com.google.android.gms.internal.ads;

public class fw {
    public gw y;
}
