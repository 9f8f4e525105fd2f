// Stand-in for the Google Mobile Ads SDK's obfuscated internal class sc: the state of an ad info fetch.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class sc {
    public Context a;
    public ExecutorService b;
    public bb j;
    public Future<?> k;
    public boolean n;
}
