// Stand-in for a library's lock helper (merged under app.sync): wakes whoever waits on an object.
package app.sync;

public class SyncHelper {
    public static void release(Object lock) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
