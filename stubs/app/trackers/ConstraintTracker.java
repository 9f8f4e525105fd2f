// Stand-in for AndroidX WorkManager's ConstraintTracker (merged under app.trackers): its current state.
package app.trackers;

public class ConstraintTracker {
    public Object currentState;
}
