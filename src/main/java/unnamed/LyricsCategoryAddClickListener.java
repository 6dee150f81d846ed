/*
 * Opens a single-line text-input dialog for adding a lyrics category. Confirm hands off to
 * AddCategoryConfirmListener with the activity, and cancel uses the shared
 * LyricsDismissClickListener.
 */
package unnamed;

import android.text.InputType;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

public final class LyricsCategoryAddClickListener implements View.OnClickListener {
    public final LyricsActivity activity;

    public LyricsCategoryAddClickListener(LyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommAlertDialog dialog = new CommAlertDialog(activity);
        dialog.setTitle("添加分类");
        dialog.setShowInput(true);
        dialog.setSecondButton(R.string.cancel, LyricsDismissClickListener.instance);
        dialog.setFirstButton(R.string.done, new AddCategoryConfirmListener(activity));
        // 单行文本输入
        dialog.binding.txtEt.setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.binding.txtEt.setMaxLines(1);
        dialog.binding.txtEt.setSingleLine(true);
        // The keyboard is requested only after dialog.show(), once the input field is on screen
        // and can take focus.
        dialog.dialog.show();
        CommonUtils.showKeyboard(dialog.binding.txtEt);
    }
}
