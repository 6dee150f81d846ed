/*
 * Confirm-button handler of the rename dialog. It reads the trimmed text and keeps the dialog open
 * with a toast when the text is empty; otherwise it dismisses the dialog and passes the title to
 * renameCheckIn.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 修改打卡项标题：标题为空时提示，否则提交到云端再改本地
 */
public final class ModifyTitleListener implements CommAlertDialog.DialogClickListener {
    public final CheckInDetailFragment.CheckInPreferenceFragment owner;
    public final CommAlertDialog dialog;

    public ModifyTitleListener(CheckInDetailFragment.CheckInPreferenceFragment owner, CommAlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(CommAlertDialog d, View view) {
        // Reads the held dialog's input rather than the d parameter; trimming makes a title of
        // only spaces count as empty.
        String title = dialog.binding.txtEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(owner.getString(R.string.please_input_context), Toast.LENGTH_SHORT);
            return;
        }
        // Dismissed before renaming, so the dialog is gone whatever renameCheckIn then does.
        dialog.dialog.dismiss();
        owner.renameCheckIn(title);
    }
}
