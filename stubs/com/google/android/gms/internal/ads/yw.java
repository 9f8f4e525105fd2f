// Stand-in for the Google Mobile Ads SDK's obfuscated internal class yw: a holder of a window visibility listener (o).
package com.google.android.gms.internal.ads;

public class yw {
    public gw o;
}
