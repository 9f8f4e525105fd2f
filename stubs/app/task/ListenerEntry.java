// Stand-in for Play services' task listener entries (merged under app.task): a listener and the executor that tells it.
package app.task;

import java.util.concurrent.Executor;

public class ListenerEntry {
    public final Object lock = new Object();
    public Object listener;
    final Executor executor;
    /** 0: success listener, 1: failure listener, anything else: completion listener. */
    final int kind;

    public ListenerEntry(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    public ListenerEntry(Executor executor, Object listener) {
        this(executor, listener, 2);
    }
}
