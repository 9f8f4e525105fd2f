// Stand-in for Play services' RuntimeExecutionException (merged under app.task).
package app.task;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
