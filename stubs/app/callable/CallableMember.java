// Stand-in for the Kotlin runtime's KCallable (merged under app.callable).
package app.callable;

public interface CallableMember {
}
