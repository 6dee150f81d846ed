/*
 * Opens an input dialog prefilled with the express number from the feature's current settings.
 * Cancel just closes it. Done is handled by ExpressNumConfirmListener, which gets the same
 * feature.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * 输入快递单号：确定时由 ExpressNumConfirmListener 保存
 */
public final class ExpressInputClickListener implements View.OnClickListener {
    public final ExpressNumFeature feature;

    public ExpressInputClickListener(ExpressNumFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onClick(View v) {
        CommAlertDialog dialog = new CommAlertDialog(feature.getHostContext());
        dialog.setTitle(R.string.design_express_num);
        dialog.setInputVisible(true);
        // Prefilling from the current settings lets the user edit the saved number rather than
        // type it again.
        dialog.binding.txtEt.setText(ExpressNumFeature.getExpressNum(feature.getSettings()));
        dialog.setFirstButton(R.string.cancel, (d, view) -> d.dialog.dismiss());
        dialog.setSecondButton(R.string.done, new ExpressNumConfirmListener(feature));
        dialog.dialog.show();
    }
}
