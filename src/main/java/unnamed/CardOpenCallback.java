/*
 * Receives a fetched sentence, writes its text and source into the widget's layout helper under
 * "hitokoto" and "from", then finishes the refresh and optionally shows a toast.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.sentence.CardSentenceWidget;
import com.jalnezo.widget.sentence.Hitokoto;
import com.xxxlin.core.utils.ToastUtils;

public final class CardOpenCallback implements ValueCallback {
    public final CardSentenceWidget widget;
    public final boolean showToast;

    public CardOpenCallback(CardSentenceWidget widget, boolean showToast) {
        this.widget = widget;
        this.showToast = showToast;
    }

    @Override
    public final void onValue(Object data) {
        // Both text fields are put before finishRefresh is called. The toast, if requested, comes
        // after it.
        WidgetBase helper = this.widget;
        boolean showToast = this.showToast;
        // The cast requires every delivered value to be a Hitokoto; any other type throws
        // ClassCastException before the widget is touched.
        Hitokoto hitokoto = (Hitokoto) data;
        helper.layoutHelper.putString("hitokoto", hitokoto.getHitokoto());
        helper.layoutHelper.putString("from", hitokoto.getFrom());
        helper.finishRefresh();
        if (showToast) {
            ToastUtils.show(R.string.appwidget_sentence_updated_sentence);
        }
    }
}
