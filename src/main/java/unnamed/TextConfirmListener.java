/*
 * Saves the text typed into an input dialog as widget content and refreshes that widget.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public final class TextConfirmListener implements CommAlertDialog.DialogClickListener {
    public final EditTextDialogFragment host;
    public final CommAlertDialog dialog;

    public TextConfirmListener(EditTextDialogFragment host, CommAlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        // Reads from the dialog stored at construction, not the dialog passed in.
        CommAlertDialog inputDialog = this.dialog;
        String text = inputDialog.binding.txtEt.getText().toString();
        // Empty text does nothing and leaves the dialog open, so the user can keep typing.
        if (!TextUtils.isEmpty(text)) {
            // The text must go into the store before the save below, so the saved config includes
            // it.
            host.prefStore.put("text_content", text);
            AppWidgetCenter center = AppWidgetCenter.instance;
            String key = host.serialId;
            PrefStore config = host.prefStore;
            // The config is saved under the host's serial id before the refresh, so the redraw
            // sees the new text.
            center.widgetTableStore.save(key, config);
            center.refreshWidget(host.systemWidgetId);
            inputDialog.alertDialog.dismiss();
        }
    }
}
