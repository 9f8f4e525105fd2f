// Stand-in for the Google Mobile Ads SDK's obfuscated internal class tj: two ads flags (a: initialize on a background thread, b: on the secondary executor).
package com.google.android.gms.internal.ads;

public class tj {
    public static Flag a = new Flag(false);
    public static Flag b = new Flag(false);

    /** A flag with a fixed value. */
    public static class Flag {
        private final Boolean value;

        public Flag(boolean value) {
            this.value = value;
        }

        public Boolean m() {
            return value;
        }
    }
}
