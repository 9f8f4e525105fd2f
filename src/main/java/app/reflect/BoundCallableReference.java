/*
 * Abstract callable reference built with a null receiver; its receiver name is the simple class
 * name of the SimpleNameProperty's target.
 */
package app.reflect;

import app.function.ValueProducer;
import app.props.SimpleNameProperty;

public abstract class BoundCallableReference extends CallableReference implements ValueProducer {
	@Override
	public final Object getReceiverName() {
		return ((SimpleNameProperty)this).target.getClass().getSimpleName();
	}

	protected BoundCallableReference() {
		super(null);
	}
}
