// Stand-in for the ads client's config (merged under app.adsclient): flags keep their default values.
package app.adsclient;

import com.google.android.gms.internal.ads.tj;

public class AdsClientConfig {
    public static AdsClientConfig instance = new AdsClientConfig();
    public final FlagValues flagValues = new FlagValues();

    public static class FlagValues {
        public Object read(tj.Flag flag) {
            return flag.m();
        }
    }
}
