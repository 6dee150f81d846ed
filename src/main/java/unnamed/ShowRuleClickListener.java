package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Opens a dialog for the label's display format; the sample shows %d being replaced by the count,
 * e.g. 5.
 */
public final class ShowRuleClickListener implements View.OnClickListener {
    public final TextFormatViewHolder labelHolder;

    public ShowRuleClickListener(TextFormatViewHolder labelHolder) {
        this.labelHolder = labelHolder;
    }

    @Override
    public final void onClick(View view) {
        final TextFormatViewHolder labelHolder = this.labelHolder;

        EditTextDialog dialog = new EditTextDialog(labelHolder.getContext());
        AlertController.u372 params = dialog.alertParams;
        params.ͳ = "设置显示规则";
        params.ͷ = "表达式：今日喝水次数：%d\n" +
                "效  果：今日喝水次数：5";

        TextFormatDialogListener listener = new TextFormatDialogListener(labelHolder);
        // The listener is bound to the dialog's input before the dialog is shown.
        dialog.editTextListener = listener;
        listener.setEditText(dialog.input);

        AlertController.u372 buttonParams = dialog.alertParams;
        // The three buttons are confirm, insert %d, and reset.
        buttonParams.Ϳ = "确定";
        buttonParams.Ϗ = null;
        buttonParams.Ϥ = "插入%d";
        buttonParams.ϥ = null;
        buttonParams.Ϣ = "重置";
        buttonParams.ϣ = null;

        dialog.show();
    }
}
