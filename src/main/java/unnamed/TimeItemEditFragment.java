/*
 * Opens an edit dialog for one timer item of the widget identified by serialId, matching the
 * item's id against the "id" extra. If nothing matches, it shows a non-cancelable notice and
 * finishes once that notice is dismissed. Otherwise it sets up a TimeListDialog with a
 * TimeEditCallback over the full item list, binds the callback to the dialog's title field and
 * time text, and presets the item's target time. Both paths return an empty placeholder view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.jalnezo.widget.time.ListTimeWidget;
import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.List;

public class TimeItemEditFragment extends BaseDialogFragment {
    public static final int DEFAULT_INDEX = 0;

    public TimeListItem selectedItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A missing extra gives null, which equals no item's id, so the notice path is taken.
        String value = extras.get("id", String.class, null);

        List<TimeListItem> items = ListTimeWidget.getTimeItems(serialId);

        // Reset so that a match from an earlier onCreateView is never reused.
        selectedItem = null;
        for (TimeListItem i : items) {
            if (i.id.equals(value)) {
                selectedItem = i;
                break;
            }
        }

        // 未查找到数据
        if (selectedItem == null) {
            DialogHandle.Builder builder = new DialogHandle.Builder(getContext());
            DialogHandle.Params mAlertParams = builder.params;
            mAlertParams.mCancelable = false;
            mAlertParams.mTitle = "提示";
            mAlertParams.mMessage = "该计时项不存在，请重试当前操作";
            mAlertParams.mPositiveButtonText = "退出";
            mAlertParams.mPositiveButtonListener = DismissListener.INSTANCE;
            // finish runs from the dismiss listener on the shown dialog, so it follows whichever
            // way the notice closes.
            builder.show().setOnDismissListener(dialog -> finish());
            return new View(getContext());
        }

        TimeListDialog dialog = new TimeListDialog(getContext());
        dialog.params.mTitle = "修改倒/正计时";

        // The callback gets the whole list, not just the selected item.
        TimeEditCallback timeItemUpdateListener = new TimeEditCallback(this, items);
        dialog.timeSelectListener = timeItemUpdateListener;
        timeItemUpdateListener.bindView(dialog.titleEdit, dialog.timeText);

        dialog.params.mPositiveButtonText = "修改";
        dialog.params.mPositiveButtonListener = null;
        dialog.params.mNegativeButtonText = "删除";
        dialog.params.mNegativeButtonListener = null;

        dialog.params.mNeutralButtonText = "选取目标时间";
        dialog.params.mNeutralButtonListener = null;

        // The dialog opens on the item's current target time.
        dialog.selectedTime = selectedItem.getTarget();

        dialog.showDialog();

        return new View(getContext());
    }
}
