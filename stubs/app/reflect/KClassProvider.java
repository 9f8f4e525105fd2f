// Stand-in for the Kotlin runtime's ClassBasedDeclarationContainer (merged under app.reflect).
package app.reflect;

public interface KClassProvider {
    Class getJClass();
}
