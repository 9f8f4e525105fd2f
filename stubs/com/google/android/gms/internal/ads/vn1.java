// Stand-in for the Google Mobile Ads SDK's obfuscated internal class vn1: a type with no members.
package com.google.android.gms.internal.ads;

public class vn1 {
}
