/*
 * Both helpers have empty bodies, so calling them with any watcher or text does nothing.
 */
package unnamed;

public final class TextChangeHelper {
    public static void notifyTextChanged(EditTextWatcher watcher, CharSequence s, int start, int before, int count) {
    }

    public static void notifyTextReplaced(EditTextWatcher watcher, CharSequence s, int start, int before, int count) {
    }
}
