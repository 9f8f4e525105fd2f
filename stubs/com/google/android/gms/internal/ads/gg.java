// Stand-in for the Google Mobile Ads SDK's obfuscated internal class gg: a serializable value type with no members.
package com.google.android.gms.internal.ads;

import java.io.Serializable;

public class gg implements Serializable {
}
