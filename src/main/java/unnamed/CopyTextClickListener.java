/*
 * When clicked, copies the current text of the to-do editor's text field to the clipboard and then
 * shows the "copied" toast through the editor dialog fragment.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

public final class CopyTextClickListener implements View.OnClickListener {
    public final EditTodoDialogFragment editor;
    public final AppwidgetTodoViewEditTodoBinding binding;

    public CopyTextClickListener(EditTodoDialogFragment todoEditor, AppwidgetTodoViewEditTodoBinding appwidgetTodoViewEditTodoBinding) {
        this.editor = todoEditor;
        this.binding = appwidgetTodoViewEditTodoBinding;
    }

    @Override
    public final void onClick(View view) {
        EditTodoDialogFragment todoEditor = this.editor;
        // The text is read at the moment of the click, so later edits are copied as well.
        AppUtils.copyToClipboard(todoEditor.getContext(), this.binding.txtEt.getText().toString());
        todoEditor.showToast(R.string.copied);
    }
}
