// Stand-in for AndroidX WorkManager's scheduler (merged under app.scheduler): hands work to its delegate.
package app.scheduler;

import app.model.WorkItem;

public class WorkScheduler {
    public static String TAG = "WorkScheduler";
    public Delegate delegate;

    public interface Delegate {
        void schedule(WorkItem item);
    }
}
