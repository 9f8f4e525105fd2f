// Stand-in for a serial executor's queue (merged under app.executors): runs queued tasks one after another.
package app.executors;

import java.util.ArrayDeque;

public class SerialQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void scheduleNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            next.run();
        }
    }
}
