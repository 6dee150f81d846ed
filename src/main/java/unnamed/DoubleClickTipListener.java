/*
 * Stores the tip's read flag under its own key in the shared MMKV store, then closes the clicked
 * dialog. The flag is therefore saved before the dialog goes away.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 默认关闭双击提示的“确定”：记下已读，不再提示
 */
public final class DoubleClickTipListener implements CommAlertDialog.DialogClickListener {
    public final MainActivity activity;

    public DoubleClickTipListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        PurchaseStore.mmkv.putBoolean("read_def_disable_double_click_tip", true);
        dialog.alertDialog.dismiss();
    }
}
