/*
 * Closes the dialog and starts the purchase screen from the design activity; the design activity
 * stays underneath, so going back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 非会员时会员小部件的“解锁会员”：打开购买页
 */
public final class VipDialogListener implements CommAlertDialog.DialogClickListener {
    public final WidgetDesignActivity activity;

    public VipDialogListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
        activity.startActivity(new Intent(activity, PurchaseActivity.class));
    }
}
