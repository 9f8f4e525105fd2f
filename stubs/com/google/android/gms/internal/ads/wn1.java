// Stand-in for the Google Mobile Ads SDK's obfuscated internal class wn1: a receiver of an IOException.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface wn1 {
    void m(IOException exception);
}
