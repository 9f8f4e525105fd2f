// Stand-in for the Google Mobile Ads SDK's obfuscated internal class gc: the checked exception of click signal appending.
package com.google.android.gms.internal.ads;

public class gc extends Exception {
}
