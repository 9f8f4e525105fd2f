// Stand-in for Play services' OnSuccessListener (merged under app.task).
package app.task;

public interface SuccessListener {
}
