// Stand-in for the Google Mobile Ads SDK's obfuscated internal class ag: a value type with no members.
package com.google.android.gms.internal.ads;

public class ag {
}
