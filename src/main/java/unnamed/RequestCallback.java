/*
 * ValueCallback for a MiuiSentence2x2Widget request: the value is cast to String and shown as a
 * short toast, but only when the refresh was started by hand; automatic refreshes stay silent.
 */
package unnamed;

import android.widget.Toast;
import com.jalnezo.widget.sentence.miui.MiuiSentence2x2Widget;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

/**
 * Receives the failure text of a sentence request; it is shown only for a manual refresh.
 */
public final class RequestCallback implements ValueCallback {
    public final MiuiSentence2x2Widget widget;
    public final boolean manualRefresh;

    public RequestCallback(MiuiSentence2x2Widget widget, boolean manualRefresh) {
        this.widget = widget;
        this.manualRefresh = manualRefresh;
    }

    @Override
    public final void onValue(Object value) {
        // A non-String value throws ClassCastException here, before the manual check.
        String message = (String) value;
        // Throws NullPointerException if the listener was built with a null widget, even on silent
        // refreshes.
        Objects.requireNonNull(widget);
        if (manualRefresh) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
        }
    }
}
