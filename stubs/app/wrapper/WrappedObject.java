// Stand-in for Play services' IObjectWrapper (merged under app.wrapper): an object passed in a wrapper.
package app.wrapper;

public class WrappedObject {
    final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
