/*
 * Functional supplier of a boolean whose getter may throw any Throwable, checked exceptions
 * included.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Throwable;
}
