/*
 * Item click handler for the lyrics list that asks for confirmation before deleting a category. It
 * titles a dialog with the item's title, warns that all content in the category will be removed,
 * and wires a delete-styled first button to DeleteLyricListener with the item and its position. A
 * second button cancels.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

public final class LyricsDeleteListener implements ItemClickListener {
  public final LyricsActivity activity;

  public LyricsDeleteListener(LyricsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(View view, Object obj, int i) {
    LyricsActivity lyricsActivity = activity;
    // The clicked object is cast to ListItem; any other type throws ClassCastException.
    ListItem y = (ListItem) obj;
    CommAlertDialog dialog = new CommAlertDialog(lyricsActivity);
    dialog.setTitle(TextBuilder.of("删除「").append(y.title).append("」?").toString());
    dialog.setMessage2("分类中所有内容将被删除");
    dialog.setFirstButton(R.string.delete, new DeleteLyricListener(lyricsActivity, y, i));
    dialog.setSecondButton(R.string.cancel, LyricsDismissListener.INSTANCE);
    dialog.setFirstButtonStyle(CommAlertDialog.BtnStyle.DELETE);
    dialog.dialog.show();
  }
}
