// Stand-in for the Kotlin runtime's ReflectionFactory (merged under app.reflect): text for a lambda.
package app.reflect;

public class ReflectionFactory {
    public static String renderLambdaToString(Lambda lambda) {
        return lambda.getClass().getName() + " (arity " + lambda.getArity() + ")";
    }
}
