/*
 * Saves edits to the host's TargetItem when the user confirms the edit sheet. Input is checked
 * with host.validateInput. On success, the title, target number, unit and encouragement text are
 * copied into host.target, and the row is updated in TargetWidgetDatabase. Then the widget for
 * host.serialId is refreshed, a success toast is shown, and both the sheet and the activity's task
 * are closed. Invalid input leaves the sheet open and the target unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.xxxlin.core.utils.ToastUtils;

// 保存编辑
    public final class TargetEditSaveClickListener implements View.OnClickListener {
        public final TargetWidgetFragment host;
        public final EditText titleEdit;
        public final EditText targetNumEdit;
        public final EditText unitEdit;
        public final EditText encourageEdit;

        public TargetEditSaveClickListener(TargetWidgetFragment host,
                                           EditText titleEdit,
                                           EditText targetNumEdit,
                                           EditText unitEdit,
                                           EditText encourageEdit) {
            this.host = host;
            this.titleEdit = titleEdit;
            this.targetNumEdit = targetNumEdit;
            this.unitEdit = unitEdit;
            this.encourageEdit = encourageEdit;
        }

        @Override
        public final void onClick(View v) {
            // 校验
            boolean saved;
            if (host.validateInput(titleEdit, targetNumEdit, unitEdit, encourageEdit)) {
                // 保存
                String title = titleEdit.getText().toString();
                String text = targetNumEdit.getText().toString();
                // parseLong throws on text that is not a whole number within the long range, so
                // this step depends on validateInput having rejected such input.
                long targetNum = Long.parseLong(text);
                String unit = unitEdit.getText().toString();
                text = encourageEdit.getText().toString();
                TargetItem target = host.target;
                target.title = title;
                target.targetNum = targetNum;
                target.unit = unit;
                target.encourage = text;
                TargetWidgetDatabase.getInstance().targetDao()
                        .updateTarget(host.target);

                // The widget is refreshed only after the database update, so that it redraws with
                // the new values.
                AppWidgetCenter.instance.refreshWidgetBySerialId(host.serialId);
                ToastUtils.show("修改成功", Toast.LENGTH_SHORT);
                saved = true;
            } else {
                saved = false;
            }

            if (saved) {
                // 保存成功
                host.editSheet.dismiss();
                host.getActivity().finishAndRemoveTask();
            }
        }
    }
