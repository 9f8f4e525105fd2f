// Stand-in for AndroidX WorkManager's ConstraintTrackingWorker: its lock, stop flag and result future.
package androidx.work.impl.workers;

import app.concurrent.ObservableFuture;

public class ConstraintTrackingWorker {
    public final Object p = new Object();
    public boolean q;
    public ObservableFuture r = new ObservableFuture();
}
