/*
 * Binds the sync button on the check-in widget's settings page to a confirmation dialog that asks
 * whether to delete local data and pull the cloud data down again. Confirming calls
 * CheckInWidget.clearAndSync, and cancelling only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;


import com.jalnezo.widget.check.in.CheckInWidget;
import com.jalnezo.widget.check.in.databinding.AppwidgetCheckInViewFeatureCheckInDownloadBinding;

public class CheckInSyncFragment extends BaseFeature2<AppwidgetCheckInViewFeatureCheckInDownloadBinding> {
    @Override
    public void bind(PrefStore settings) {
        binding.syncBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, so repeated taps each open a separate one.
                DialogHandle.Builder dialog = new DialogHandle.Builder(getHostContext());
                DialogHandle.Params params = dialog.params;
                params.mMessage = "删除本地数据，重新同步云端数据到本地?";
                params.mPositiveButtonText = "清理并同步";
                params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This runs only after the user confirms, because the prompt warns that
                        // local data is removed first.
                        CheckInWidget.clearAndSync();
                    }
                };
                params.mNegativeButtonText = "取消";
                params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                dialog.show();
            }
        });
    }
}
