// Stand-in for the Google Mobile Ads SDK's obfuscated internal class kt0: a function from one value to another.
package com.google.android.gms.internal.ads;

public interface kt0 {
    Object k_4(Object obj);
}
