/*
 * Click handler that starts PurchaseActivity from the given MainActivity with a plain explicit
 * intent; it passes no extras and keeps no state besides the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * 新用户购买提示的“去看看”：打开购买页
 */
public final class PurchaseConfirmListener implements View.OnClickListener {
    /**
     * Kept for the listener's lifetime as both the intent's context and the caller of
     * startActivity.
     */
    public final MainActivity activity;

    public PurchaseConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PurchaseActivity.class));
    }
}
