/*
 * Save handler for the add-progress sheet. It works out the amount to add, stores it as a
 * TargetItemLog, writes the new total into the target's currentNum and refreshes the widget by
 * serial id. The amount comes from numEt when that field is filled, and otherwise from lastNumEt
 * minus progress.completedCount.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItemLog;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 添加进度：填"本次完成数量"时加这么多；只填"上次数量"（到现在的累计量）时加上它与已完成量的差
 */
public final class AddLogClickListener implements View.OnClickListener {
    public final TargetWidgetFragment fragment;
    public final EditText remarkEt;
    public final EditText numEt;
    public final EditText lastNumEt;

    public AddLogClickListener(TargetWidgetFragment fragment, EditText remarkEt, EditText numEt, EditText lastNumEt) {
        this.fragment = fragment;
        this.remarkEt = remarkEt;
        this.numEt = numEt;
        this.lastNumEt = lastNumEt;
    }

    @Override
    public void onClick(View v) {
        String num = numEt.getText().toString().trim();
        String lastNum = lastNumEt.getText().toString().trim();
        long addNum;
        try {
            // numEt wins when both fields are filled; lastNumEt is used only when numEt is empty.
            if (!TextUtils.isEmpty(num)) {
                addNum = Long.parseLong(num);
            } else if (!TextUtils.isEmpty(lastNum)) {
                // For example, completedCount 25 with a total of 30 gives addNum 5, while a total
                // of 20 gives -5, which is allowed and lowers the progress.
                addNum = Long.parseLong(lastNum) - fragment.progress.completedCount;
            } else {
                ToastUtils.show("请输入本次完成数量", Toast.LENGTH_SHORT);
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入数字", Toast.LENGTH_SHORT);
            return;
        }
        // Zero, whether typed directly or coming from a total equal to completedCount, saves
        // nothing.
        if (addNum == 0) {
            ToastUtils.show("进度没有变化", Toast.LENGTH_SHORT);
            return;
        }
        TargetItemLog log = new TargetItemLog();
        log.id = DeviceIdUtils.newId();
        log.widgetSerialId = fragment.serialId;
        log.targetId = fragment.target.id;
        log.remark = remarkEt.getText().toString();
        log.addNum = addNum;
        log.createTime = System.currentTimeMillis();
        // The log row is written before the target is updated; with completedCount 25 and addNum
        // 5, currentNum becomes 30.
        TargetWidgetDatabase.getInstance().targetItemLogDao().insert(log);
        // 目标上记下新的已完成量
        fragment.target.currentNum = fragment.progress.completedCount + addNum;
        TargetWidgetDatabase.getInstance().targetDao().updateTarget(fragment.target);
        AppWidgetCenter.instance.refreshWidgetBySerialId(fragment.serialId);
        ToastUtils.show("添加成功", Toast.LENGTH_SHORT);
        fragment.addLogSheet.dismiss();
    }
}
