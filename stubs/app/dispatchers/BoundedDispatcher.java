// Stand-in for the Kotlin coroutines' LimitedDispatcher (merged under app.dispatchers): a task queue run through another dispatcher.
package app.dispatchers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BoundedDispatcher {
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> runningUpdater =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "running");
    private volatile int running;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public Dispatcher dispatcher;

    public interface Dispatcher {
        boolean needsDispatch();

        void dispatch(BoundedDispatcher context, Runnable task);
    }

    /** The next queued task, or null when the queue is empty. */
    public Runnable nextTask() {
        return queue.poll();
    }
}
