// Stand-in for the Google Mobile Ads SDK's obfuscated internal class ne1: a builder of a dg message (k is the message being built).
package com.google.android.gms.internal.ads;

public class ne1 {
    public Object k = new dg();

    /** Makes the message ready for the next setter; this message is always writable. */
    public void e() {
    }

    /** Returns the built message. */
    public Object c() {
        return k;
    }
}
