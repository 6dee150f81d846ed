/*
 * Edits the free text a widget shows, stored under "text_content". refresh puts the stored text
 * into the content view, or the defText given at construction when the key is unset. bind sets the
 * optional title and makes the content open an input dialog. The dialog's done button is handled
 * by TextContentDialogCallback, which receives this presenter and can store text through saveText.
 */
package unnamed;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 文字内容: the widget's own text, under "text_content". Tapping the text opens an input dialog.
 */
public class TextPresenter extends BaseFeature2<CommViewFeatureTextBinding> {
    public String title;
    public final String defText;

    public TextPresenter(String defText) {
        this(null, defText);
    }

    public TextPresenter(String title, String defText) {
        this.title = title;
        this.defText = defText;
    }

    public static String resolveText(ExtrasJson store, String defText) {
        return store.get("text_content", String.class, defText);
    }

    /**
     * Returns the resolved text exactly; no formatting is applied.
     */
    public static String format(ExtrasJson store, String defText) {
        return resolveText(store, defText);
    }

    @Override
    public void refresh(PrefStore store) {
        binding.contentTv.setText(resolveText(store, defText));
    }

    @Override
    public void bind(PrefStore store) {
        if (!TextUtils.isEmpty(title)) {
            binding.featureTitleTv.setText(title);
        }
        binding.contentTv.setOnClickListener(v -> showInputDialog());
    }

    /**
     * The input starts with the current stored text, so the user edits what is already there.
     * Cancel only dismisses and saves nothing.
     */
    public final void showInputDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getHostContext());
        dialog.setTitle(R.string.design_set_text);
        dialog.setInputVisible(true);
        dialog.binding.txtEt.setText(resolveText(getSettings(), defText));
        dialog.setFirstButton(R.string.cancel, (d, view) -> d.dialog.dismiss());
        dialog.setSecondButton(R.string.done, new TextContentDialogCallback(this));
        dialog.dialog.show();
    }

    public void saveText(String key, String text) {
        setSetting(key, text);
    }
}
