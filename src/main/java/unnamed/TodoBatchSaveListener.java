/*
 * Saves a batch of to-do entries from the quadrant input dialog when it is clicked. The text box
 * is split into lines, and every non-empty line becomes one AppInfo record. Each record is tagged
 * with the fragment's serial id and with the quadrant chosen in the spinner. From one to thirty
 * records are stored with a single insertItems call. Any other count shows a toast and leaves the
 * dialog open. After a save, the widget with that serial id is refreshed and both the fragment and
 * the dialog are closed.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantDialogInputBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import java.util.ArrayList;

public final class TodoBatchSaveListener implements View.OnClickListener {
  public final QuadrantDialogFragment presenter;
  public final AppwidgetTodoQuadrantDialogInputBinding binding;
  public final AlertDialog dialog;

  public TodoBatchSaveListener(QuadrantDialogFragment presenter, AppwidgetTodoQuadrantDialogInputBinding binding, AlertDialog dialog) {
    this.presenter = presenter;
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  final public void onClick(View view) {
    QuadrantDialogFragment f = presenter;
    AppwidgetTodoQuadrantDialogInputBinding inputBinding = binding;
    AlertDialog d = dialog;

    // The spinner position is used directly as an index into quadrantItems, so the spinner must
    // list the quadrants in that same order.
    int pos = inputBinding.spinner.getSelectedItemPosition();
    String text = inputBinding.txtEt.getText().toString();
    ArrayList<AppInfo> items = new ArrayList<>();
    long time = System.currentTimeMillis();
    // one item per non-empty line, each with a distinct timestamp
    for (String s : text.split("\n")) {
      if (!TextUtils.isEmpty(s)) {
        AppInfo todoBean = new AppInfo();
        // AppInfo fields carry the to-do data. name holds a new id, label holds the widget serial
        // id, packageName holds the line text and width holds the quadrant.
        todoBean.name = DeviceIdUtils.newId();
        todoBean.label = f.serialId;
        todoBean.packageName = s;
        todoBean.versionCode = 0;
        // For three lines read at time t, the items get t, t+1 and t+2, so their times rise in
        // input order.
        todoBean.firstInstallTime = time;
        todoBean.lastUpdateTime = time;
        todoBean.width = f.quadrantItems.get(pos).quadrant;
        todoBean.height = 0;
        items.add(todoBean);
        ++time;
      }
    }
    // Only non-empty lines are counted, so a box holding just blank lines gets the same toast as
    // an empty one. Thirty-one or more lines show the limit toast instead, and nothing is saved.
    if (items.size() == 0) {
      f.showToast(R.string.please_input_context);
    } else if (items.size() > 30) {
      f.showToast(R.string.appwidget_todo_multiline_max_tips);
    } else {
      WidgetTodoDatabase.getInstance().itemDao().insertItems(items);
      f.showToast(R.string.save_success);
      AppWidgetCenter.instance.refreshWidgetBySerialId(f.serialId);
      f.finish();
      d.dismiss();
    }
  }
}
