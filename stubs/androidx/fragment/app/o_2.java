// Stand-in for an obfuscated helper merged into AndroidX fragment: prepares an ad request for the loader service.
package androidx.fragment.app;

import android.content.Context;

import app.adclient.AdRequestData;

public class o_2 {
    public static AdRequestData d(Context context, AdRequestData request) {
        return request;
    }
}
