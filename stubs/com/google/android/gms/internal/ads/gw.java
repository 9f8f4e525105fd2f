// Stand-in for the Google Mobile Ads SDK's obfuscated internal class gw: a listener type with no members.
package com.google.android.gms.internal.ads;

public interface gw {
}
