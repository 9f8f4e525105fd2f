/*
 * Serializable function base whose arity is fixed at construction and whose text form
 * ReflectionFactory renders.
 */
package app.reflect;

import java.io.Serializable;

public abstract class Lambda implements FunctionBase, Serializable {
	public final int arity;

	public Lambda(int arity) {
		this.arity = arity;
	}

	@Override
	public final int getArity() {
		return arity;
	}

	@Override
	public final String toString() {
		return ReflectionFactory.renderLambdaToString(this);
	}
}
