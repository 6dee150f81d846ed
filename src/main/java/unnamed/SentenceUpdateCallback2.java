package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.sentence.ChipSentenceWidget;
import com.jalnezo.widget.sentence.Hitokoto;
import com.xxxlin.core.utils.ToastUtils;

/**
 * Receives a fetched sentence for the chip sentence widget. It stores the text and its source,
 * finishes the widget's refresh, and shows an "updated" toast only when showToast is true.
 */
public final class SentenceUpdateCallback2 implements ValueCallback {
    public final ChipSentenceWidget widget;
    public final boolean showToast;

    public SentenceUpdateCallback2(ChipSentenceWidget chipSentenceWidget, boolean z) {
        this.widget = chipSentenceWidget;
        this.showToast = z;
    }

    @Override
    public final void onValue(Object obj) {
        ChipSentenceWidget chipSentenceWidget = this.widget;
        boolean z = this.showToast;
        // The value must be a Hitokoto, or this cast throws.
        Hitokoto hitokoto = (Hitokoto) obj;
        chipSentenceWidget.layoutHelper.putString("hitokoto", hitokoto.getHitokoto());
        chipSentenceWidget.layoutHelper.putString("from", hitokoto.getFrom());
        // finishRefresh runs only after both strings are stored, so the refresh sees the new
        // sentence.
        chipSentenceWidget.finishRefresh();
        if (z) {
            ToastUtils.show(R.string.appwidget_sentence_updated_sentence);
        }
    }
}
