// Stand-in for Play services' OnCompleteListener (merged under app.task).
package app.task;

public interface CompleteListener {
    void onComplete(TaskFuture task);
}
