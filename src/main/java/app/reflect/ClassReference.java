/*
 * Wraps a Java class as a KClassProvider; equals and hashCode follow the wrapped class, so
 * wrappers made separately for one class compare equal, and the text form appends a no-reflection
 * note.
 */
package app.reflect;

import app.util.PrefsStore;

public final class ClassReference implements KClassProvider {
	public final Class jClass;

	public ClassReference(Class jClass) {
		this.jClass = jClass;
	}

	@Override
	public final Class getJClass() {
		return jClass;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof ClassReference && PrefsStore.areEqual(jClass, ((ClassReference)other).jClass);
	}

	@Override
	public final int hashCode() {
		return jClass.hashCode();
	}

	@Override
	public final String toString() {
		return jClass.toString() + " (Kotlin reflection is not available)";
	}
}
