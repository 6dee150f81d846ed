package unnamed;

import android.text.format.DateUtils;
import android.view.MenuItem;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;

/**
 * 清单日历某一天的待办：勾选、删除，右上角添加（参数 time 是那天 0 点的时间戳）
 */
public class DayTodoFragment extends BindingFragment<AppwidgetTodoActivityCalendarTodoBinding> {
    public long calendarTime;
    public TodoListAdapter adapter;

    @Override
    public void loadData() {
        // -1 is the not-found default, so a stored time of exactly -1 is treated as missing too.
        calendarTime = extras.get("time", Long.class, -1L);
        if (serialId == null || calendarTime == -1) {
            AlertDialogLauncher launcher = new AlertDialogLauncher(getActivity());
            launcher.dialog.setTitle("提示");
            launcher.dialog.setMessage2("数据传递过程异常，可尝试重新操作！");
            launcher.dialog.setSecondButtonText("退出");
            launcher.dialog.setSecondButtonListener(new ExitTaskDialogListener(launcher));
            launcher.show();
            return;
        }
        binding.toolbar.setTitle(DateUtils.formatDateTime(getContext(), calendarTime,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY));
        MenuItem add = binding.toolbar.getMenu().add(R.string.add);
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        add.setOnMenuItemClickListener(item -> {
            showAddDialog();
            return true;
        });
        adapter = new TodoListAdapter(binding.todoList, binding.emptyTv, serialId, calendarTime);
        binding.todoList.setAdapter(adapter);
    }

    public final void showAddDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext());
        dialog.setTitle(R.string.appwidget_todo_add_todo);
        dialog.setInputVisible(true);
        // Close only dismisses; nothing is saved.
        dialog.setFirstButton(R.string.close, (d, v) -> d.dialog.dismiss());
        dialog.setSecondButton(R.string.add, new SaveTodoClickListener(this, dialog));
        dialog.dialog.show();
        // Requested after show, so the input field is already in the dialog's window when focus
        // and the keyboard are asked for.
        CommonUtils.showKeyboard(dialog.binding.txtEt);
    }
}
