/*
 * Opens a preview dialog when a list item is clicked, treating the item as a File. The picture is
 * loaded into the dialog by Glide, showing a placeholder until it arrives. The delete button hands
 * the host and the file to ClearCacheDialogListener, and the close button uses the shared
 * CancelClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.io.File;

public final class PreviewImageClickListener implements ItemClickListener {

    public final HeadLeftItem previewHost;

    public PreviewImageClickListener(HeadLeftItem previewHost) {
        this.previewHost = previewHost;
    }

    @Override
    public final void onItemClick(View view, Object obj, int position) {
        // The cast throws ClassCastException if the clicked item is not a File.
        File file = (File) obj;
        Logger.d(file.getAbsolutePath());
        CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding
                .inflate(LayoutInflater.from(previewHost.getContext()));
        // load the picture into the preview image
        Glide.with(previewHost.getContext()).load(file).placeholder(R.drawable.ic_tab_background).into(binding.img);
        CommAlertDialog dialog = new CommAlertDialog(previewHost.getContext());
        // The back key and a tap outside the dialog both dismiss it, the same as pressing close.
        dialog.alertDialog.setCancelable(true);
        dialog.alertDialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());
        dialog.setBtnStyle(CommAlertDialog.BtnStyle.DELETE);
        // Delete is the first button, so the DELETE button style set just above applies to it.
        dialog.setFirstButton(R.string.delete, new ClearCacheDialogListener(previewHost, file));
        dialog.setSecondButton(R.string.close, CancelClickListener.INSTANCE);
        // Shown only after the content view and both buttons are set up.
        dialog.alertDialog.show();
    }
}
