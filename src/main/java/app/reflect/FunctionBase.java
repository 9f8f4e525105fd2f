/*
 * Contract for function objects that report how many arguments they take.
 */
package app.reflect;

public interface FunctionBase {
	int getArity();
}
