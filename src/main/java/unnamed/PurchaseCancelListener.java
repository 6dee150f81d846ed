/*
 * Handles the cancel button of the new-user purchase tip.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * 新用户购买提示的“取消”：只关闭提示
 */
public final class PurchaseCancelListener implements View.OnClickListener {
    public final MainActivity activity;

    public PurchaseCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The click only writes a log line.
        Logger.log("boot purchase tips canceled");
    }
}
