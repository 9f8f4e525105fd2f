// Stand-in for the Google Mobile Ads SDK's obfuscated internal class hc0: a type with no members.
package com.google.android.gms.internal.ads;

public class hc0 {
}
