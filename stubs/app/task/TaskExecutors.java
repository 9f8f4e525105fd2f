// Stand-in for Play services' TaskExecutors (merged under app.task): the direct executor runs at once.
package app.task;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor direct = Runnable::run;
}
