/*
 * Adds no members to TextWatcher; implementers supply its three text-change callbacks.
 */
package unnamed;

import android.text.TextWatcher;

public interface EditTextWatcher extends TextWatcher {
}
