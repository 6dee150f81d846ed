/*
 * Saves the target edited in the owner's bottom sheet. When the owner's validation passes, it
 * builds a new TargetItem with a fresh id and inserts it for the widget's serial id. It then
 * refreshes that widget, shows a success toast, dismisses the sheet and finishes the activity's
 * task. When validation fails, nothing is written and the sheet stays open.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 保存更新目标
 */
public final class SaveTargetClickListener implements View.OnClickListener {
    public final TargetWidgetFragment owner;
    public final EditText titleEt;
    public final EditText targetEt;
    public final EditText unitEt;
    public final EditText encourageEt;

    /**
     * The four fields are read on each click, so they must be the same EditTexts the owner
     * validates.
     */
    public SaveTargetClickListener(TargetWidgetFragment owner, EditText titleEt, EditText targetEt, EditText unitEt, EditText encourageEt) {
        this.owner = owner;
        this.titleEt = titleEt;
        this.targetEt = targetEt;
        this.unitEt = unitEt;
        this.encourageEt = encourageEt;
    }

    @Override
    public final void onClick(View view) {
        EditText targetTitleEt = this.titleEt;
        EditText targetNumEt = this.targetEt;
        EditText targetUnitEt = this.unitEt;
        EditText targetEncourageTextEt = this.encourageEt;
        //是否符合规则
        if (!owner.validateInput(targetTitleEt, targetNumEt, targetUnitEt, targetEncourageTextEt)) {
            // A failed validation returns here, before any database write, refresh or dismissal.
            return;
        }

        //更新
        String toast = "修改成功";
        {
            String targetTitle = targetTitleEt.getText().toString();
            // parseLong depends on validateInput having accepted the number field. Text it cannot
            // parse would throw NumberFormatException.
            long targetNum = Long.parseLong(targetNumEt.getText().toString());
            String targetUnit = targetUnitEt.getText().toString();
            String targetEncourageText = targetEncourageTextEt.getText().toString();
            //修改
            TargetItem newRecord = new TargetItem();
            // Each save creates a record with a new id, and widgetSerialId ties it to the widget
            // being edited.
            String newId = DeviceIdUtils.newId();
            newRecord.id = newId;
            newRecord.widgetSerialId = owner.serialId;
            newRecord.title = targetTitle;
            newRecord.targetNum = targetNum;
            newRecord.unit = targetUnit;
            newRecord.encourage = targetEncourageText;
            //覆盖
            TargetWidgetDatabase.getInstance()
                    .targetDao()
                    .insertTarget(newRecord);

            //刷新小部件
            AppWidgetCenter.instance.refreshWidgetBySerialId(
                    owner.serialId);
        }
        // Shown whenever insertTarget() returns without throwing.
        ToastUtils.show(toast, Toast.LENGTH_SHORT);
        //关闭底部弹窗
        owner.editSheet.dismiss();

        //结束并移除任务
        owner.getActivity().finishAndRemoveTask();
    }
}
