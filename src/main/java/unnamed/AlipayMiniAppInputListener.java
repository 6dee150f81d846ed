/*
 * Handles the buttons of a text-input dialog that asks for an Alipay mini-program appId on behalf
 * of a QuickStartActivity fragment. The positive button trims the input and rejects an empty value
 * with a toast. Otherwise it returns the appId to the host activity as an OK result, finishes that
 * activity and dismisses the dialog. The negative button only dismisses, and setAppIdHint puts the
 * "appId" hint on the dialog's edit text.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.QuickStartActivity;
import com.xxxlin.core.utils.ToastUtils;

// 支付宝小程序 appId 输入框监听器
public class AlipayMiniAppInputListener implements EditTextDialog.EditTextDialogListener {
    /**
     * Fragment whose string resources supply the toast text and whose activity receives the
     * result.
     */
    public final QuickStartActivity.AlipayMiniAppFragment host;

    public AlipayMiniAppInputListener(QuickStartActivity.AlipayMiniAppFragment fragment) {
        this.host = fragment;
    }

    public void setAppIdHint(EditText editText) {
        editText.setHint("appId");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onNegativeClick(DialogHandle handle, EditText editText) {
        handle.dismiss();
    }

    @Override
    public void onNeutralClick(DialogHandle handle, EditText editText) {

    }

    @Override
    public void onPositiveClick(DialogHandle handle, EditText editText) {
        // Trimming makes whitespace-only input count as empty, so "   " is rejected like "".
        String appId = editText.getText().toString().trim();
        if (TextUtils.isEmpty(appId)) {
            int i = QuickStartActivity.AlipayMiniAppFragment.START_INDEX;
            ToastUtils.show(host.getString(R.string.input_not_empty), Toast.LENGTH_SHORT);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("_type", "alipay_mini_app");
        intent.putExtra("_alipay_mini_app_id", appId);
        // The appId also fills the name extra, because no separate name is asked for.
        intent.putExtra("_alipay_mini_app_name", appId);

        // The result must be set before finish so the caller receives RESULT_OK with these extras.
        host.getActivity().setResult(Activity.RESULT_OK, intent);
        host.getActivity().finish();

        handle.dismiss();
    }
}
