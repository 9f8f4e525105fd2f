// Stand-in for the Google Mobile Ads SDK's obfuscated internal class gp: the mediation adapter creator.
package com.google.android.gms.internal.ads;

public class gp {
}
