// Stand-in for the Google Mobile Ads SDK's obfuscated internal class gi: a tri-state flag value.
package com.google.android.gms.internal.ads;

public enum gi {
    ENUM_TRUE, ENUM_FALSE
}
