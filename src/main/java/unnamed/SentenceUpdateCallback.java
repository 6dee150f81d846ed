/*
 * Receives the result message of a sentence widget update and shows it as a short toast when the
 * callback was created with showToast true.
 */
package unnamed;

import android.widget.Toast;
import com.jalnezo.widget.sentence.CardSentenceWidget;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

public final class SentenceUpdateCallback implements ValueCallback {
    public final CardSentenceWidget widget;
    public final boolean showToast;

    public SentenceUpdateCallback(CardSentenceWidget cardSentenceWidget, boolean showToast) {
        this.widget = cardSentenceWidget;
        this.showToast = showToast;
    }

    @Override
    public final void onValue(Object value) {
        CardSentenceWidget cardSentenceWidget = this.widget;
        boolean showToast = this.showToast;
        // The value is cast to String, so a value of any other type throws ClassCastException. The
        // widget must be non-null even when no toast is shown.
        String message = (String) value;
        Objects.requireNonNull(cardSentenceWidget);
        if (showToast) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
        }
    }
}
