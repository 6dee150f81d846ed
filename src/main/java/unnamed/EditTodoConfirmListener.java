package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

public final class EditTodoConfirmListener implements CommAlertDialog.DialogClickListener {
    public final EditTodoDialogFragment presenter;
    public final AppwidgetTodoViewEditTodoBinding binding;
    public final ToDoItemBean bean;
    public final CommAlertDialog dialog;

    public EditTodoConfirmListener(EditTodoDialogFragment presenter, AppwidgetTodoViewEditTodoBinding binding, ToDoItemBean bean, CommAlertDialog dialog) {
        this.presenter = presenter;
        this.binding = binding;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(CommAlertDialog instance, View view) {
        // When the input is empty, the bean, cache and dialog are left untouched and only a toast
        // is shown, so the dialog stays open for another try.
        if (!TextUtils.isEmpty(binding.txtEt.getText().toString())) {
            bean.setTitle(binding.txtEt.getText().toString());
            ListTodoWidget.todoCache.save(new DatabaseSettings(presenter.serialId), bean);
            presenter.refresh();
            dialog.alertDialog.dismiss();
        } else {
            presenter.showToast(R.string.please_input_context);
        }
    }
}
