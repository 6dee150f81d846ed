package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantDialogEditBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

/**
 * 保存四象限待办的修改：内容和所在象限（象限按下拉框当前位置取）
 */
public final class EditTodoClickListener implements View.OnClickListener {
    public final QuadrantEditDialogFragment fragment;
    public final AppwidgetTodoQuadrantDialogEditBinding binding;
    public final AppInfo item;
    public final AlertDialog dialog;

    public EditTodoClickListener(QuadrantEditDialogFragment fragment, AppwidgetTodoQuadrantDialogEditBinding binding, AppInfo item, AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String title = binding.txtEt.getText().toString();
        if (TextUtils.isEmpty(title)) {
            fragment.showToast(R.string.please_input_context);
            return;
        }
        // The spinner position indexes quadrantOptions, so both must list quadrants in the same
        // order; position 2 picks the third option's quadrant.
        int quadrant = fragment.quadrantOptions.get(binding.spinner.getSelectedItemPosition()).quadrant;
        // 换了象限的排到新象限的最前面
        if (quadrant != item.width) {
            item.height = 0;
        }
        item.packageName = title;
        item.width = quadrant;
        // Stamped with the save time in milliseconds.
        item.lastUpdateTime = System.currentTimeMillis();
        WidgetTodoDatabase.getInstance().itemDao().updateItem(item);
        fragment.showToast(R.string.save_success);
        fragment.refresh();
        dialog.dismiss();
    }
}
