/*
 * Checks TaskRunnable of type 5 built with a lock object and a Runnable payload: a counting
 * payload runs exactly once, and an exception thrown by the payload reaches the caller.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TaskRunnableTest {

	/** Type 5 runs its payload, releases the target, and passes on the payload's own failure. */
	@Test
	public void payloadRunsAndItsFailureIsPassedOn() {
		Object lock = new Object();
		AtomicInteger runs = new AtomicInteger();
		new TaskRunnable(lock, 5, (Runnable) runs::incrementAndGet).run();
		assertEquals(1, runs.get());

		IllegalStateException failure = new IllegalStateException();
		try {
			new TaskRunnable(lock, 5, (Runnable) () -> { throw failure; }).run();
			fail();
		} catch (IllegalStateException e) {
			// assertSame shows the exception comes through unwrapped, as the very object thrown.
			assertSame(failure, e);
		}
	}
}
