package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.Objects;

public final class SaveTodoClickListener implements CommAlertDialog.DialogClickListener {
    public final DayTodoFragment presenter;
    public final CommAlertDialog dialog;

    public SaveTodoClickListener(final DayTodoFragment presenter, final CommAlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final CommAlertDialog dialog2, final View view) {
        // Uses the dialog captured at construction rather than the dialog passed to onClick.
        final CommAlertDialog dialog3 = this.dialog;
        Objects.requireNonNull(presenter);
        final String string = dialog3.binding.txtEt.getText().toString();
        // For empty text, only a toast asking for input is shown and nothing is stored.
        if (!TextUtils.isEmpty(string)) {
            final ToDoItem e = new ToDoItem();
            e.serialId = presenter.serialId;
            e.title = string;
            e.calendarTime = presenter.calendarTime;
            e.status = 0;
            // The creation time is wall-clock milliseconds at the moment of the click.
            e.createTime = System.currentTimeMillis();
            WidgetTodoDatabase.getInstance().todoDao().insert(e);
            presenter.showToast(R.string.save_success);
            // The field is cleared but the dialog is not dismissed here, so further items can be
            // entered at once.
            dialog3.binding.txtEt.setText("");
            final TodoListAdapter adapter = presenter.adapter;
            // Items are reloaded for the same serial id and date before notifyDataSetChanged, so
            // the list draws the newly inserted row.
            adapter.loadItems(presenter.serialId, presenter.calendarTime);
            adapter.notifyDataSetChanged();
            AppWidgetCenter.instance.refreshWidgetBySerialId(presenter.serialId);
        }
        else {
            presenter.showToast(R.string.please_input_context);
        }
    }
}
