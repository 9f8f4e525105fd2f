// Stand-in for the Kotlin coroutines' EmptyCoroutineContext (merged under app.contexts).
package app.contexts;

public class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
