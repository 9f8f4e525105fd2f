// Stand-in for Play services' OnFailureListener (merged under app.task).
package app.task;

public interface FailureListener {
    void onFailure(Exception exception);
}
