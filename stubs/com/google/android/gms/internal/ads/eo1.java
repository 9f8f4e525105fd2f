// Stand-in for the Google Mobile Ads SDK's obfuscated internal class eo1: a type with no members.
package com.google.android.gms.internal.ads;

public class eo1 {
}
