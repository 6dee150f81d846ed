/*
 * Value callback that casts the received value to a String and shows it as a short toast, but only
 * when it was constructed with showToast set to true. The widget reference is checked for null
 * before that.
 */
package unnamed;

import android.widget.Toast;

import com.jalnezo.widget.sentence.BubbleSentenceWidget;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

public final class SentenceResultCallback implements ValueCallback {
    public final BubbleSentenceWidget widget;
    public final boolean showToast;

    public SentenceResultCallback(BubbleSentenceWidget widget, boolean showToast) {
        this.widget = widget;
        this.showToast = showToast;
    }

    @Override
    public final void onValue(Object value) {
        BubbleSentenceWidget bubbleSentenceWidget = widget;
        boolean showToast = this.showToast;
        // A non-String value throws ClassCastException, while null passes through the cast.
        String result = (String) value;
        Objects.requireNonNull(bubbleSentenceWidget);
        if (showToast) {
            ToastUtils.show(result, Toast.LENGTH_SHORT);
        }
    }
}
