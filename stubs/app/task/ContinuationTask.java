// Stand-in for Play services' continuation task (merged under app.task): runs a continuation on a finished task.
package app.task;

public class ContinuationTask implements SuccessListener, FailureListener, CompleteListener {
    public final TaskFuture resultTask = new TaskFuture();
    public Continuation continuation;

    public interface Continuation {
        Object apply(TaskFuture task) throws Exception;
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onComplete(TaskFuture task) {
        if (task.canceled) {
            resultTask.setCanceled();
        }
    }
}
