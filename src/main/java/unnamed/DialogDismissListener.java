/*
 * A shared, stateless listener: on click it stores a read flag in the MMKV store, then closes the
 * clicked dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 应用改名提示的“确定”：记下已读，不再提示
 */
public final class DialogDismissListener implements CommAlertDialog.DialogClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        PurchaseStore.mmkv.putBoolean("read_update_name", true);
        dialog.alertDialog.dismiss();
    }
}
