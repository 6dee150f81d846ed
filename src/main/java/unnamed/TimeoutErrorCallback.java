/*
 * Extends the timeout listener with a callback that receives an index and an error.
 */
package unnamed;

public interface TimeoutErrorCallback extends TimeoutListener {
    void onTimeoutError(long index, Throwable error);
}
