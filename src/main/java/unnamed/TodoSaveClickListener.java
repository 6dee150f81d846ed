package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 保存按钮点击监听器
 */
public final class TodoSaveClickListener implements CommAlertDialog.DialogClickListener {
    public final AddTodoFragment presenter;
    public final CommAlertDialog dialog;

    public TodoSaveClickListener(AddTodoFragment presenter, CommAlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        // Reads from the dialog captured at construction, not from the dialog passed in.
        CommAlertDialog alertDialog = this.dialog;

        Objects.requireNonNull(presenter);
        String text = alertDialog.binding.txtEt.getText().toString();
        List<ToDoItemBean> list = new ArrayList<>();
        for (String title : text.split("\n")) {
            if (!TextUtils.isEmpty(title)) {
                ToDoItemBean bean = new ToDoItemBean();
                bean.setTitle(title);
                bean.setId(DeviceIdUtils.newId());
                bean.setCreateTime(System.currentTimeMillis());
                list.add(bean);
            }
        }
        if (list.size() == 0) {
            presenter.showToast(R.string.please_input_context);
        } else if (list.size() > 30) {
            presenter.showToast(R.string.appwidget_todo_multiline_max_tips);
        } else {
            KeyedListStore<ToDoItemBean, String> todoCache = ListTodoWidget.todoCache;
            // 获取保存的待办列表
            DatabaseSettings settings = new DatabaseSettings(presenter.serialId);
            List<ToDoItemBean> todoList = todoCache.load(settings);

            // 追加到末尾
            todoList.addAll(list);

            // 保存待办列表
            settings.putString("todo_list", new Gson().toJson(todoList));
            presenter.showToast(R.string.save_success);
            // The refresh follows the write so that the widget reads the updated list.
            AppWidgetCenter.instance.refreshWidgetBySerialId(presenter.serialId);
            presenter.finish();
            alertDialog.dialog.dismiss();
        }
    }
}
