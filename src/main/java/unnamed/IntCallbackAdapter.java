/*
 * Passes each int the bottom dialog reports to handleValue on the outer object of the wrapped
 * ResponseCallback.
 */
package unnamed;

public final class IntCallbackAdapter implements BottomDialog.IntCallback {
    public final ResponseCallback callback;

    public IntCallbackAdapter(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onValue(int value) {
        this.callback.outer.handleValue(value);
    }
}
