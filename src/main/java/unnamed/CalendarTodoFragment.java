package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;

/**
 * 日历待办
 */
public class CalendarTodoFragment extends BindingFragment<AppwidgetTodoActivityCalendarTodoBinding> {

    @Override
    public void loadData() {
        // Returning here skips all list setup, so no adapter is created without a serial id.
        if (TextUtils.isEmpty(serialId)) {
            FragmentActivity activity = getActivity();
            AlertDialogLauncher alertDialogLauncher = new AlertDialogLauncher(activity);
            alertDialogLauncher.dialog.setTitle("提示");
            alertDialogLauncher.dialog.setMessage2("数据传递过程异常，可尝试重新操作！");
            alertDialogLauncher.dialog.setSecondButtonText("退出");
            alertDialogLauncher.dialog.setSecondButtonListener(new ExitTaskDialogListener(alertDialogLauncher));
            alertDialogLauncher.show();
            return;
        }

        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(getActivity(), true);

        // The same object serves as the list's adapter and is given the empty-state view.
        TodoWidgetHolder todoWidgetHolder = new TodoWidgetHolder(binding.todoList, binding.emptyTv, serialId);
        binding.todoList.setAdapter(todoWidgetHolder);

        // 待办清单名称
        binding.toolbar.setTitle("全部待办");
    }
}
