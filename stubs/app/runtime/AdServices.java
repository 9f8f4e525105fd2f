// Stand-in for the ads SDK's runtime services (merged under app.runtime): its exception reporter.
package app.runtime;

import android.util.Log;

public class AdServices {
    public static AdServices instance = new AdServices();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    public static class ExceptionReporter {
        public void report(String where, Throwable t) {
            Log.e("Ads", where, t);
        }
    }
}
