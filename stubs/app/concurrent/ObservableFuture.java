// Stand-in for AndroidX concurrent's settable future (merged under app.concurrent).
package app.concurrent;

public class ObservableFuture {
    private Object value;
    private boolean done;

    public boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }

    /** Takes the result of another future when it has one. */
    public boolean setFuture(ObservableFuture future) {
        return future.done && set(future.value);
    }
}
