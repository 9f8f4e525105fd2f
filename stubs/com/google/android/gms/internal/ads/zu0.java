// Stand-in for the Google Mobile Ads SDK's obfuscated internal class zu0: the owner of an impression.
package com.google.android.gms.internal.ads;

public enum zu0 {
    NONE, NATIVE
}
