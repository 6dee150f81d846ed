/*
 * Shows a dialog explaining why accessibility access is needed and offering to open the
 * accessibility settings; the fragment itself only returns an empty placeholder View. Dismissal is
 * routed to FinishTaskOnDismissListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class AccessibilityPermissionFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is built and shown on every onCreateView call, so a recreated view shows it
        // again; the returned View is blank because all visible content lives in the dialog.
        CommAlertDialog commAlertDialog = new CommAlertDialog(getContext());
        commAlertDialog.setTitle("获取权限");

        String msg = "QQ相关功能需要开启无障碍功能才可使用，如果您不需要使用可以不开启。\n\n无障碍功能开启后，系统出于安全考虑会自行关闭无障碍功能，需要再次开启。\n\n开发者提示：请不要同意不明来历的APP的无障碍功能申请请求。";
        commAlertDialog.setMessage(msg);
        commAlertDialog.dialog.setOnDismissListener(new FinishTaskOnDismissListener(this));
        commAlertDialog.setSecondButton("进入无障碍授权界面", new AccessibilitySettingsListener(this));
        commAlertDialog.setFirstButton(R.string.cancel, DismissOnConfirmListener.instance);
        commAlertDialog.dialog.show();

        return new View(getContext());
    }
}
