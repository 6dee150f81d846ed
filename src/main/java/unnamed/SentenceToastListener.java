/*
 * Value callback for the sentence widget. It shows the received string as a short toast when the
 * flag given at construction is true, and does nothing else.
 */
package unnamed;

import android.widget.Toast;
import com.jalnezo.widget.sentence.ChipSentenceWidget;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

public final class SentenceToastListener implements ValueCallback {
    public final ChipSentenceWidget chipSentenceWidget;
    public final boolean showToast;

    public SentenceToastListener(ChipSentenceWidget chipSentenceWidget, boolean showToast) {
        this.chipSentenceWidget = chipSentenceWidget;
        this.showToast = showToast;
    }

    @Override
    public final void onValue(Object obj) {
        boolean showToast = this.showToast;
        // The value must be a String; any other type throws ClassCastException, even when no toast
        // is shown.
        String str = (String) obj;
        Objects.requireNonNull(chipSentenceWidget);
        if (showToast) {
            ToastUtils.show(str, Toast.LENGTH_SHORT);
        }
    }
}
