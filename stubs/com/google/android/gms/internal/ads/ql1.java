// Stand-in for the Google Mobile Ads SDK's obfuscated internal class ql1: an audio focus listener.
package com.google.android.gms.internal.ads;

public interface ql1 {
    void a();

    void b(int value);

    void c(int value);
}
