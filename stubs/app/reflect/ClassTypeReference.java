// Stand-in for the Kotlin runtime's PackageReference (merged under app.reflect): wraps a Java class.
package app.reflect;

public class ClassTypeReference implements KClassProvider {
    private final Class jClass;

    public ClassTypeReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class getJClass() {
        return jClass;
    }
}
