// Stand-in for the Google Mobile Ads SDK's obfuscated internal class sh0: the signal service state read when logging ad signals.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class sh0 {
    public Object a;
    public Context c;
    public Object e;
    public ph0 f;
    public gi g;
}
