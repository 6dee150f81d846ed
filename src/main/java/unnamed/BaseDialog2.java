/*
 * Abstract Dialog subclass passing the context and theme resource id straight to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog2 extends Dialog {
    public BaseDialog2(Context context, int i) {
        super(context, i);
    }
}
