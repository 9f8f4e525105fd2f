// Stand-in for the Google Mobile Ads SDK's obfuscated internal class ol1: an audio focus holder with its listener (b).
package com.google.android.gms.internal.ads;

public class ol1 {
    public ql1 b;
}
