package unnamed;

import android.view.LayoutInflater;
import android.view.View;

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
        // The clicked item must be a File, or the cast throws ClassCastException.
        File file = (File) obj;
        AppLog.d(file.getAbsolutePath());
        CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding
                .inflate(LayoutInflater.from(previewHost.getContext()));
        // load the picture into the preview image
        ((u643) ((u643) u4b7.ͳ(previewHost.getContext()).Ϩ(file).Ϗ()).ϯ(R.drawable.ic_tab_background)).ԫ(binding.img);
        // The dialog closes on back or on a touch outside. Delete gets this same file, while close
        // uses one shared listener instance.
        CommAlertDialog dialog = new CommAlertDialog(previewHost.getContext());
        dialog.alertDialog.setCancelable(true);
        dialog.alertDialog.setCanceledOnTouchOutside(true);
        dialog.setView(binding.getRoot());
        dialog.setBtnStyle(CommAlertDialog.BtnStyle.DELETE);
        dialog.setPositiveButton(R.string.delete, new DeletePictureClickListener(previewHost, file));
        dialog.setNegativeButton(R.string.close, CloseClickListener.INSTANCE);
        dialog.alertDialog.show();
    }
}
