// Stand-in for the Google Mobile Ads SDK's obfuscated internal class eq0: a client that fetches ad info into a queue.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public class eq0 {
    public final LinkedBlockingQueue<bb> n = new LinkedBlockingQueue<>();
    private final Context context;
    private final String packageName;
    private final String version;

    public eq0(Context context, String packageName, String version) {
        this.context = context;
        this.packageName = packageName;
        this.version = version;
    }

    /** The info used when none was fetched: an empty one. */
    public static bb d() {
        return new bb();
    }
}
