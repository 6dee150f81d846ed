/*
 * Handles the confirm button of a dialog that clears a target widget's progress logs. It deletes
 * the logs for the fragment's target id and shows a toast. It then closes both the dialog and the
 * fragment's action sheet, and refreshes the widget with the fragment's serial id. Finally it
 * finishes the host activity and removes its task.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.xxxlin.core.utils.ToastUtils;

public final class ClearWidgetListener implements DialogInterface.OnClickListener {
    public final TargetWidgetFragment fragment;

    public ClearWidgetListener(TargetWidgetFragment targetWidgetFragment) {
        this.fragment = targetWidgetFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TargetWidgetFragment targetWidgetFragment = this.fragment;
        // Deletes the target's progress logs first, so the widget refresh below redraws without them.
        TargetWidgetDatabase.getInstance().targetItemLogDao().delete(targetWidgetFragment.target.id);
        ToastUtils.show("已清空", Toast.LENGTH_SHORT);
        dialogInterface.dismiss();
        targetWidgetFragment.actionSheet.dismiss();
        AppWidgetCenter.instance.refreshWidgetBySerialId(targetWidgetFragment.serialId);
        // This runs last because every earlier step still reads from the fragment.
        targetWidgetFragment.getActivity().finishAndRemoveTask();
    }
}
