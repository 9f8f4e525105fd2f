// Stand-in for library helpers (merged under app.util): ad future wrapping and uncaught exception handling.
package app.util;

import com.google.android.gms.internal.ads.hc0;
import com.google.android.gms.internal.ads.x31;

public class Support {
    public static x31 toFuture(hc0 callback) {
        return new x31();
    }

    /** Passes the throwable to the current thread's uncaught exception handler. */
    public static void handleException(Object context, Throwable t) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
    }
}
