/*
 * Opens a text dialog for an Alipay mini app appId. AlipayMiniAppInputListener receives the
 * entered text and sets the field's hint, and the title and button labels come from the fragment's
 * string resources.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.QuickStartActivity;

/**
 * Asks for the appId of an Alipay mini app that the list does not hold.
 */
public final class InputAppidClickListener implements View.OnClickListener {
    public final QuickStartActivity.AlipayMiniAppFragment fragment;

    public InputAppidClickListener(QuickStartActivity.AlipayMiniAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditTextDialog dialog = new EditTextDialog(fragment.getContext());
        dialog.setTitle(fragment.getString(R.string.settings_input_alipay_mini_app_id_title));
        AlipayMiniAppInputListener listener = new AlipayMiniAppInputListener(fragment);
        // The hint is set on the dialog's own edit field before the dialog is shown.
        listener.setAppIdHint(dialog.editText);
        dialog.listener = listener;
        dialog.params.mPositiveButtonText = fragment.getString(R.string.done);
        dialog.params.mNegativeButtonText = fragment.getString(R.string.cancel);
        dialog.show2();
    }
}
