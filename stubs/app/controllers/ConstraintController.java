// Stand-in for AndroidX WorkManager's ConstraintController (merged under app.controllers).
package app.controllers;

public class ConstraintController {
    public Object currentValue;
    public Callback callback;

    public interface Callback {
        void onConstraintChanged(Object value);
    }

    public void notifyCallback(Callback callback, Object value) {
        if (callback != null) {
            callback.onConstraintChanged(value);
        }
    }
}
