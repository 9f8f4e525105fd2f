// Stand-in for the ads client's settings (merged under app.adclient): flags keep their default values.
package app.adclient;

import com.google.android.gms.internal.ads.tj;

public class ClientSettings {
    public static ClientSettings instance = new ClientSettings();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object a(tj.Flag flag) {
            return flag.m();
        }
    }
}
