/*
 * Handles the countdown time dialog for CountdownAddFragment. Confirm appends a new item to the
 * widget's stored list and refreshes the widget, skip only dismisses, and dismissal finishes the
 * activity's task.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.time.ListTimeWidget;
import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.List;

public class TimeListDialogListener implements TimeListDialog.TimeSelectListener {
    public final CountdownAddFragment fragment;

    public TimeListDialogListener(CountdownAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.getActivity().finishAndRemoveTask();
    }

    @Override
    public void onConfirm(DialogHandle dialog, EditText editText, long time) {
        TimeListItem item = new TimeListItem();
        item.setId(DeviceIdUtils.newId());
        item.setTitle(editText.getText().toString());
        item.setTarget(time);
        item.setCreateTime(System.currentTimeMillis());

        // The whole list is loaded, appended and saved under the fragment's serial id, so the new
        // item goes last; the widget refresh follows the save.
        DatabaseSettings settings = new DatabaseSettings(fragment.serialId);
        List<TimeListItem> data = ListTimeWidget.loadItems(settings);
        data.add(item);
        ListTimeWidget.saveItems(settings, data);
        AppWidgetCenter.instance.refreshWidgetBySerialId(fragment.serialId);

        dialog.dismiss();
    }

    @Override
    public void onSkip(DialogHandle dialog, EditText editText, long time) {
        // Skip saves nothing, even though the time is passed in.
        dialog.dismiss();
    }
}
