// Stand-in for the Google Mobile Ads SDK's obfuscated internal class xu0: the impression type of an impression.
package com.google.android.gms.internal.ads;

public enum xu0 {
    DEFINED_BY_JAVASCRIPT
}
