/*
 * Deletes a file when the confirm button of an alert dialog is clicked, saves the feature's
 * settings, and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.io.File;
import java.util.Objects;

public final class DeleteFileDialogListener2 implements CommAlertDialog.DialogClickListener {

  public final HeadRightItem fragment;
  public final File file;

  public DeleteFileDialogListener2(HeadRightItem fragment, File file) {
    this.fragment = fragment;
    this.file = file;
  }

  @Override
  public final void onClick(CommAlertDialog dialog, View view) {
    BaseFeature item = fragment;
    Objects.requireNonNull(item);
    // Any exception from the existence check or the delete is printed and ignored, and the result
    // of delete is not checked.
    try {
      if (file.exists()) {
        file.delete();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The settings are saved and the dialog closed whether or not the file was removed.
    item.saveSettings();
    dialog.dialog.dismiss();
  }
}
