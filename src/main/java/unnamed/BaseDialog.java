/*
 * Dialog base class with a helper that resolves a string resource through the dialog's own
 * context.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public String getStringById(int stringId) {
        return getContext().getString(stringId);
    }
}
