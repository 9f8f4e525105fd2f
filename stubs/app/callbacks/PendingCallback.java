// Stand-in for a library's pending callback (merged under app.callbacks): an action to run later.
package app.callbacks;

public class PendingCallback {
    public Action action;

    public interface Action {
        void invoke();
    }
}
