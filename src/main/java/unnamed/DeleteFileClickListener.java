/*
 * Confirms deletion of a background image file from a dialog: the file is removed if present, the
 * owning BackgroundImageSetting saves its settings, and then the dialog closes.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.io.File;

public final class DeleteFileClickListener implements
  CommAlertDialog.DialogClickListener {
  public final BackgroundImageSetting presenter;
  public final File file;

  public DeleteFileClickListener(BackgroundImageSetting recommendedImageFeature,
                                 File file) {
    this.presenter = recommendedImageFeature;
    this.file = file;
  }

  @Override
  public final void onClick(CommAlertDialog dialog, View v) {
    // Errors are only printed, so saveSettings and dismiss still run when the delete fails.
    try {
      if (file.exists()) {
        file.delete();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    presenter.saveSettings();
    dialog.dialog.dismiss();
  }
}
