package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class AddTodoFragment extends BaseDialogFragment {
    public static final int DEFAULT_TYPE = 0;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommAlertDialog dialog = new CommAlertDialog(getContext());
        dialog.setTitle2(R.string.appwidget_todo_add_todo);
        dialog.setFirstButtonText(R.string.close);
        dialog.setFirstButtonListener(DismissDialogListener.INSTANCE);
        // Back can cancel the dialog, but a touch outside it cannot, so a stray tap does not lose
        // typed text.
        dialog.dialog.setCancelable(true);
        dialog.dialog.setCanceledOnTouchOutside(false);
        dialog.setSecondButtonText(R.string.add);
        dialog.setInputVisible(true);
        dialog.binding.txtEt.setMaxLines(1);
        dialog.binding.txtEt.setSingleLine(true);
        // With the field single-line, the keyboard action key shows Done instead of inserting a
        // newline.
        dialog.binding.txtEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        dialog.setSecondButtonListener(new TodoSaveClickListener(this, dialog));
        dialog.dialog.setOnDismissListener(new FinishOnDismissListener2(this));
        dialog.dialog.show();
        // The visible UI is the dialog shown above, so an empty placeholder View is returned.
        return new View(getContext());
    }
}
