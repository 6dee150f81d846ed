package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

/**
 * Stateless shared instance that closes whichever CommAlertDialog it is attached to by dismissing
 * that dialog's inner dialog.
 */
public final class LyricsDismissClickListener implements CommAlertDialog.DialogClickListener {

    public static final LyricsDismissClickListener instance = new LyricsDismissClickListener();

    @Override
    public final void onClick(CommAlertDialog dialog, View v) {
        int i = LyricsActivity.ALL_CATEGORY_ID;
        dialog.dialog.dismiss();
    }
}
