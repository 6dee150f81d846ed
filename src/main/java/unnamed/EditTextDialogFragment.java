/*
 * Hosts a text-input alert dialog. The input is prefilled with text that TextPresenter resolves
 * from the preference store and the def_context_text extra, which is empty when missing. Cancel
 * and done get their listeners, and dismissal goes to FinishOnDismissListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class EditTextDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String def = extras.get("def_context_text", String.class, "");
        String contentText = TextPresenter.resolveText(prefStore, def);
        Logger.log("def=" + def);
        Logger.log("contentText=" + contentText);

        CommAlertDialog dialog = new CommAlertDialog(getContext());
        dialog.setTitle(R.string.set_text);
        dialog.setInputVisible(true);
        dialog.binding.txtEt.setText(contentText);
        dialog.setFirstButton(R.string.cancel, CancelClickListener.INSTANCE);
        dialog.setSecondButton(R.string.done, new TextConfirmListener(this, dialog));
        FinishOnDismissListener dismissListener = new FinishOnDismissListener(this);

        dialog.dialog.setOnDismissListener(dismissListener);
        dialog.dialog.show();

        // The dialog shows in its own window, so an empty View is enough for onCreateView's
        // returned view.
        return new View(getContext());
    }

}
