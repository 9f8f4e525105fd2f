// Stand-in for Play services' ObjectWrapper (merged under app.wrapper): takes an object out of its wrapper.
package app.wrapper;

public class ObjectUnwrapper {
    public static Object unwrap(WrappedObject wrapper) {
        return wrapper.wrapped;
    }
}
