// Stand-in for the Google Mobile Ads SDK's obfuscated internal class wq0: a consumer of one value.
package com.google.android.gms.internal.ads;

public interface wq0 {
    void k(Object obj);
}
