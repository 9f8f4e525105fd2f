// Stand-in for the Mobile Ads SDK's initialization task (merged under app.adsclient): starts initialization.
package app.adsclient;

import android.content.Context;

public class InitRunnable implements Runnable {
    private final AdsInitializer initializer;
    private final Context context;
    private final int kind;

    public InitRunnable(AdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.startInitialization(context);
    }
}
