// Stand-in for the Kotlin runtime's bound-reference receiver accessor (merged under app.function).
package app.function;

public interface ValueProducer {
    Object getReceiverName();
}
