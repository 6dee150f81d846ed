/*
 * Dialog button handler that opens the purchase screen through an explicit intent and then closes
 * the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

public class OpenPurchaseClickListener implements CommAlertDialog.DialogClickListener {
    public final Context context;

    public OpenPurchaseClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        // The stored context starts the activity, while the target package comes from the app
        // context.
        Context context = this.context;
        Intent intent = new Intent();
        // setClassName pairs the app context's package with a fixed activity class, so the intent
        // names exactly one screen.
        intent.setClassName(UsageStatsUtils.getAppContext(), "com.example.raccoon.dialogwidget.app.activity.PurchaseActivity");
        context.startActivity(intent);
        dialog.dialog.dismiss();
    }
}
