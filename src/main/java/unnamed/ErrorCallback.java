/*
 * Callback with one method for completion and one that receives the failure.
 */
package unnamed;

public interface ErrorCallback {
    void onDone();

    void onError(Throwable throwable);
}
