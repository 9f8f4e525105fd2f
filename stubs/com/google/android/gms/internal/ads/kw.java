// Stand-in for the Google Mobile Ads SDK's obfuscated internal class kw: a window visibility listener.
package com.google.android.gms.internal.ads;

public interface kw extends gw {
    void onWindowVisibilityChanged(int visibility);
}
