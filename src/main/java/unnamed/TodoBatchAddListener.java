package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TodoBatchAddListener implements SecondlyBtnHost.SecondlyBtnAction {
    public final DialogFragmentHost host;
    public final SecondlyBtnHost dialog;

    public TodoBatchAddListener(DialogFragmentHost dialogFragmentHost, SecondlyBtnHost secondlyBtnHost) {
        this.host = dialogFragmentHost;
        this.dialog = secondlyBtnHost;
    }

    @Override
    public final void onConfirm(SecondlyBtnHost secondlyBtnHost, View view) {
        DialogFragmentHost dialogFragmentHost = this.host;
        SecondlyBtnHost inputDialog = this.dialog;
        Objects.requireNonNull(dialogFragmentHost);
        String text = inputDialog.binding.txtEt.getText().toString();
        ArrayList items = new ArrayList();
        // The text is split on \n only, so a \r from Windows-style line endings stays in the
        // title. Empty lines are dropped, but lines holding only spaces are kept because isEmpty
        // checks only for length zero.
        for (String line : text.split("\n")) {
            if (!TextUtils.isEmpty(line)) {
                ToDoItemBean toDoItemBean = new ToDoItemBean();
                toDoItemBean.setTitle(line);
                toDoItemBean.setId(DeviceIdUtils.newId());
                toDoItemBean.setCreateTime(System.currentTimeMillis());
                items.add(toDoItemBean);
            }
        }
        // For example, three non-empty lines give three items. Zero items, or more than 30, shows
        // a message and returns with the dialog open and nothing saved.
        if (items.size() == 0) {
            dialogFragmentHost.showMessage(R.string.please_input_context);
            return;
        } else if (items.size() > 30) {
            dialogFragmentHost.showMessage(R.string.appwidget_todo_multiline_max_tips);
            return;
        }
        KeyedListStore<ToDoItemBean, String> todoCache = ListTodoWidget.todoCache;
        DatabaseSettings databaseSettings = dialogFragmentHost.settings;
        // The stored list is loaded from the settings and the new items are appended at its end,
        // so they follow the existing entries.
        List<ToDoItemBean> todoList = todoCache.load(databaseSettings);
        todoList.addAll(items);
        databaseSettings.putString("todo_list", new Gson().toJson(todoList));
        dialogFragmentHost.showMessage(R.string.save_success);
        // The list is refreshed and the dialog dismissed only after the save succeeds.
        dialogFragmentHost.refresh();
        inputDialog.dialog.dismiss();
    }
}
