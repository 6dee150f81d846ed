/*
 * Dialog button handler that deletes a given file if it exists, then asks the owning handler to
 * save settings and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.io.File;
import java.util.Objects;

public final class DeleteFileDialogListener implements CommAlertDialog.DialogClickListener {
    public final FileHandler owner;
    public final File file;

    public DeleteFileDialogListener(FileHandler owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(CommAlertDialog commDialog, View view) {
        BaseFeature feature = this.owner;
        var target = this.file;
        Objects.requireNonNull(feature);
        // Failures while checking or deleting are only printed, so saving and dismissing still
        // happen.
        try {
            if (target.exists()) {
                target.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        feature.saveSettings();
        commDialog.dialog.dismiss();
    }
}
