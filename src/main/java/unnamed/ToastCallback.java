/*
 * Value callback that shows the received string as a short toast if it was built with showToast,
 * and otherwise ignores it.
 */
package unnamed;

import android.widget.Toast;
import com.jalnezo.widget.sentence.BlockSentenceWidget;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

public final class ToastCallback implements ValueCallback {
    public final BlockSentenceWidget widget;
    public final boolean showToast;

    public ToastCallback(BlockSentenceWidget widget, boolean showToast) {
        this.widget = widget;
        this.showToast = showToast;
    }

    @Override
    public final void onValue(Object value) {
        boolean showToast = this.showToast;
        // The value must be a String or null; any other type fails here with ClassCastException,
        // even when no toast would be shown.
        String str = (String) value;
        Objects.requireNonNull(widget);
        if (showToast) {
            ToastUtils.show(str, Toast.LENGTH_SHORT);
        }
    }
}
