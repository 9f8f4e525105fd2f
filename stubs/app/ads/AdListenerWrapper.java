// Stand-in for the ads SDK's listener wrapper (merged under app.ads): carries the pending ad request.
package app.ads;

import com.google.android.gms.ads.AdRequest;

public class AdListenerWrapper {
    public AdRequest request;
}
