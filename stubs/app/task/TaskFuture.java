// Stand-in for Play services' Task (merged under app.task): completes once with a result, an exception or
// a cancel, and then tells its queued listeners.
package app.task;

import app.common.ListenerQueue;
import app.dispatch.TaskRunnable;

public class TaskFuture {
    public boolean canceled;
    public final ListenerQueue listeners = new ListenerQueue();
    private boolean complete;
    private Object result;
    private Exception exception;

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        if (!complete) {
            this.result = result;
            finish();
        }
    }

    public void setException(Exception exception) {
        if (!complete) {
            this.exception = exception;
            finish();
        }
    }

    public void setCanceled() {
        if (!complete) {
            canceled = true;
            finish();
        }
    }

    /** Once complete, hands each queued listener to its executor (TaskRunnable 26 success, 25 failure, 24 complete). */
    public void flushListeners() {
        if (!complete) {
            return;
        }
        ListenerEntry entry;
        while ((entry = listeners.poll()) != null) {
            int type;
            if (entry.kind == 0) {
                if (canceled || exception != null) {
                    continue;
                }
                type = 26;
            } else if (entry.kind == 1) {
                if (exception == null) {
                    continue;
                }
                type = 25;
            } else {
                type = 24;
            }
            entry.executor.execute(new TaskRunnable(this, entry, type));
        }
    }

    private void finish() {
        complete = true;
        flushListeners();
    }
}
