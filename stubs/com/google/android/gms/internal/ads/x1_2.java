// Stand-in for the Google Mobile Ads SDK's obfuscated internal class x1_2: a holder of a signal service (field k).
package com.google.android.gms.internal.ads;

public class x1_2 {
    public Object k;
}
