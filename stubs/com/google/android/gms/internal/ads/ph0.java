// Stand-in for the Google Mobile Ads SDK's obfuscated internal class ph0: a tracker of counts and times, guarded by lock h.
package com.google.android.gms.internal.ads;

public class ph0 {
    public final Object h = new Object();
    public long c;
    private long secondValue;
    private int count;
    private long rowId;

    public long b() {
        return secondValue;
    }

    public int a() {
        return count;
    }

    public long d() {
        return rowId;
    }
}
