/*
 * Mutable serializable holder for one object; its text is the element's, or "null".
 */
package app.reflect;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
	public Object element;

	@Override
	public final String toString() {
		return String.valueOf(this.element);
	}
}
