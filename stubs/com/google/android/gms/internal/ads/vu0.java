// Stand-in for the Google Mobile Ads SDK's obfuscated internal class vu0: the creative type of an impression.
package com.google.android.gms.internal.ads;

public enum vu0 {
    DEFINED_BY_JAVASCRIPT
}
