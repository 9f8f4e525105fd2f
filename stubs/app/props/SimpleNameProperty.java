// Stand-in for a Kotlin bound property reference (merged under app.props): the object it is bound to.
package app.props;

import app.reflect.BoundCallableReference;

public class SimpleNameProperty extends BoundCallableReference {
    public Object target;

    public SimpleNameProperty(Object target) {
        this.target = target;
    }
}
