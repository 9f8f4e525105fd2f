// Stand-in for Play services' TaskCompletionSource (merged under app.task): owns a task to complete.
package app.task;

public class TaskSource {
    public final TaskFuture task = new TaskFuture();
}
