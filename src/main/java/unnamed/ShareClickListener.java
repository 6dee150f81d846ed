/*
 * Button handler for the export result dialog. It closes the dialog and opens the system share
 * chooser for the exported image, passing it as a FileProvider content URI with temporary read
 * permission for the receiving app.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.io.File;

/**
 * 导出结果对话框的“分享”：用系统分享发出导出的图片
 */
public final class ShareClickListener implements CommAlertDialog.DialogClickListener {
    public final WidgetDesignActivity activity;
    public final File file;

    public ShareClickListener(WidgetDesignActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.alertDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only a .png suffix gives image/png; any other name, for example photo.jpg or photo.webp,
        // is labelled image/jpeg.
        intent.setType(file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        // The authority must match a FileProvider declared as packageName + ".fileprovider", and
        // the file must lie under its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
