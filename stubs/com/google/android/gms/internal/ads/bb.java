// Stand-in for the Google Mobile Ads SDK's obfuscated internal class bb: fetched ad info.
package com.google.android.gms.internal.ads;

public class bb {
    private boolean hasId;
    private boolean hasDetails;
    private String id = "";
    private final Details details = new Details();

    public boolean q0() {
        return hasId;
    }

    public boolean r0() {
        return hasDetails;
    }

    public String y0() {
        return id;
    }

    public Details w0() {
        return details;
    }

    public static class Details {
        private boolean valid;
        private long time;

        public boolean B() {
            return valid;
        }

        public long y() {
            return time;
        }
    }
}
