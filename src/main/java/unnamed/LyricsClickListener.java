/*
 * Opens a dialog for entering one line of lyrics on the lyrics screen. It wires a cancel button to
 * a shared dismiss listener and a done button to AddLyricsConfirmListener.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

public final class LyricsClickListener implements View.OnClickListener {
    public static final LyricsClickListener INSTANCE = new LyricsClickListener();

    @Override
    public final void onClick(View view) {
        int i = LyricsActivity.ALL_CATEGORY_ID;
        // 添加歌词：输入一行，确认后由 AddLyricsConfirmListener 保存
        LyricsActivity activity = (LyricsActivity) view.getContext();
        CommAlertDialog dialog = new CommAlertDialog(activity);
        dialog.setTitle("添加歌词");
        dialog.setShowInput(true);
        dialog.setSecondButton(R.string.cancel, LyricsDismissClickListener.instance);
        dialog.setFirstButton(R.string.done, new AddLyricsConfirmListener(activity));
        dialog.dialog.show();
        // The keyboard is requested after show so that the input field is already attached to the
        // visible dialog window.
        CommonUtils.showKeyboard(dialog.binding.txtEt);
    }
}
