// Stand-in for the Mobile Ads SDK's initialization-complete callback (merged under app.adsclient).
package app.adsclient;

public class InitCompleteCallback {
    private final AdsInitializer initializer;

    public InitCompleteCallback(AdsInitializer initializer) {
        this.initializer = initializer;
    }
}
