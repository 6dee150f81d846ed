/*
 * On click, opens a text-input dialog for editing the clock's display format. A
 * TextClockFormatListener holding the feature and its settings is attached to the dialog.
 */
package unnamed;

import android.view.View;


public final class TimeFormatClickListener implements View.OnClickListener {
    public final TextClockFeature host;
    public final ExtrasJson settings;

    public TimeFormatClickListener(TextClockFeature textClockFeature, ExtrasJson extrasJson) {
        this.host = textClockFeature;
        this.settings = extrasJson;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextClockFeature textClockFeature = this.host;
        ExtrasJson extrasJson = this.settings;
        EditTextDialog editTextDialog = new EditTextDialog(textClockFeature.getHostContext());
        DialogHandle.Params alertParams = editTextDialog.params;
        // The buttons are labelled confirm, time format table and cancel, and none gets a listener
        // in the params.
        alertParams.mPositiveButtonText = "确定";
        alertParams.mPositiveButtonListener = null;
        alertParams.mNeutralButtonText = "时间格式表";
        alertParams.mNeutralButtonListener = null;
        alertParams.mNegativeButtonText = "取消";
        alertParams.mNegativeButtonListener = null;
        alertParams.mTitle = "设置时钟显示格式";
        // The listener is set on the dialog and receives the edit field through initText before
        // show2 displays the dialog.
        TextClockFormatListener textClockFormatListener = new TextClockFormatListener(textClockFeature, extrasJson);
        editTextDialog.listener = textClockFormatListener;
        textClockFormatListener.initText(editTextDialog.editText);
        editTextDialog.show2();
    }
}
