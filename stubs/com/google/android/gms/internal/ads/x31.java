// Stand-in for the Google Mobile Ads SDK's obfuscated internal class x31: a future of an ad load.
package com.google.android.gms.internal.ads;

public class x31 {
}
