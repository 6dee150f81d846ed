/*
 * A Runnable-like callback whose run may throw any Throwable, checked exceptions included.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingRunnable {
    void run() throws Throwable;
}
