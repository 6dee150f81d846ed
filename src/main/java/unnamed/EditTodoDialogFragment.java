/*
 * The edit UI is shown as a dialog, not as the fragment's own view: onCreateView opens the dialog
 * and returns an empty View. Dismissing the edit dialog, by any button or path, finishes the
 * fragment. Deleting asks for confirmation first. Closing that confirmation any way except its
 * cancel button also closes the edit dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

/**
 * 编辑列表待办（参数 id）：改内容、复制、删除
 */
public class EditTodoDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = extras.get("id", String.class, null);
        ToDoItemBean bean = id == null ? null : ListTodoWidget.todoCache.get(new DatabaseSettings(serialId), id);
        if (bean == null) {
            showToast(R.string.data_exception);
            finish();
            return new View(getContext());
        }
        AppwidgetTodoViewEditTodoBinding binding = AppwidgetTodoViewEditTodoBinding.inflate(getLayoutInflater());
        binding.txtEt.setText(bean.getTitle());
        binding.copyBtn.setOnClickListener(new CopyTextClickListener(this, binding));

        CommAlertDialog dialog = new CommAlertDialog(getContext());
        dialog.setTitle("编辑待办");
        dialog.setContentView(binding.getRoot());
        dialog.setFirstButton("删除", (d, v) -> {
            CommAlertDialog confirm = new CommAlertDialog(getContext());
            confirm.setTitle("提示");
            confirm.setMessage("确定删除这条待办？");
            confirm.setFirstButton("取消", (c, w) -> {
                // The dismiss listener is removed first, so cancelling the delete leaves the edit
                // dialog open.
                c.dialog.setOnDismissListener(null);
                c.dialog.dismiss();
            });
            confirm.setSecondButton("删除", new DeleteTodoConfirmListener(this, bean, confirm));
            confirm.dialog.setOnDismissListener(di -> d.dialog.dismiss());
            confirm.dialog.show();
        });
        dialog.setSecondButton("保存", new EditTodoConfirmListener(this, binding, bean, dialog));
        dialog.dialog.setOnDismissListener(d -> finish());
        dialog.dialog.show();
        return new View(getContext());
    }

    /**
     * 待办改动后重画小部件
     */
    public void refresh() {
        AppWidgetCenter.instance.refreshWidgetBySerialId(serialId);
    }
}
