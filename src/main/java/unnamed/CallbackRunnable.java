/*
 * Adapts a ResultSupplier to Runnable, so each run calls invoke on the stored callback exactly
 * once.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final ResultSupplier callback;

    public CallbackRunnable(ResultSupplier callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        var supplier = this.callback;
        int defaultCode = PermissionRequestFragment.DEFAULT_CODE;
        supplier.invoke();
    }
}
