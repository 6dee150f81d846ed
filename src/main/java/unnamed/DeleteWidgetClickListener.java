/*
 * Dialog button handler for TargetWidgetFragment that deletes the fragment's target and its item
 * logs from the database by the same id. It then refreshes the widget by serial id, shows a toast,
 * closes the action sheet and finishes the activity's task.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

public final class DeleteWidgetClickListener implements DialogInterface.OnClickListener {
    public final TargetWidgetFragment target;

    public DeleteWidgetClickListener(TargetWidgetFragment targetWidgetFragment) {
        this.target = targetWidgetFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TargetWidgetFragment fragment = this.target;
        Objects.requireNonNull(fragment);
        TargetWidgetDatabase.getInstance().targetDao().deleteTarget(fragment.target.id);
        TargetWidgetDatabase.getInstance().targetItemLogDao().delete(fragment.target.id);
        // The refresh comes after both deletes, so the widget is asked to redraw only once the
        // rows are gone.
        AppWidgetCenter.instance.refreshWidgetBySerialId(fragment.serialId);
        ToastUtils.show("删除成功", Toast.LENGTH_SHORT);
        fragment.actionSheet.dismiss();
        fragment.getActivity().finishAndRemoveTask();
    }
}
