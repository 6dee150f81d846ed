/*
 * Shows the usage-time display format and lets the user edit it in a text dialog. refresh writes
 * the stored "text_format" into the label, or DEF_FORMAT when the key is unset. bind makes the
 * label open the dialog. The dialog's listener is built with this host and reads and writes
 * settings through the public pass-throughs at the end.
 */
package unnamed;

import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureTextFormatBinding;

/**
 * 使用时长的显示格式 "text_format"（默认 "已使用%s"，%s 为时长）；点击后在编辑框中修改
 */
public class TextFormatHost extends BaseFeature2<AppwidgetUsageStatsViewFeatureTextFormatBinding> {

    public static final String DEF_FORMAT = "已使用%s";

    @Override
    public void refresh(PrefStore store) {
        binding.textFormatTv.setText(store.get("text_format", String.class, DEF_FORMAT));
    }

    @Override
    public void bind(PrefStore store) {
        binding.textFormatTv.setOnClickListener(v -> showEditDialog());
    }

    /**
     * The buttons are labelled and the listener is attached before the editor is handed to the
     * listener and the dialog is shown, so the editor is prepared before the dialog appears.
     */
    public void showEditDialog() {
        EditTextDialog dialog = new EditTextDialog(getHostContext());
        DialogHandle.Params params = dialog.params;
        params.mTitle = "设置显示格式";
        params.mPositiveButtonText = "确定";
        params.mNeutralButtonText = "插入%s";
        params.mNegativeButtonText = "默认";
        TextFormatDialogListener2 listener = new TextFormatDialogListener2(this);
        dialog.listener = listener;
        listener.restoreFormat(dialog.editText);
        dialog.show2();
    }

    public PrefStore getPrefStore() {
        return getSettings();
    }

    public void saveSetting(String key, Object value) {
        setSetting(key, value);
    }
}
