/*
 * Shows a preview dialog for a clicked background image file, offering delete or close. Clicks
 * with action 0 do nothing; any other action value opens the preview.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.io.File;
import com.bumptech.glide.Glide;

public final class PreviewDeleteListener implements ItemClickListener {
    public final BackgroundImageSetting host;

    public PreviewDeleteListener(BackgroundImageSetting host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(View photoView, Object item, int action) {
        BackgroundImageSetting setting = host;
        // The item must be a File, or the cast throws ClassCastException.
        File pFile = (File) item;
        if (action != 0) {
            CommViewFeatureBgPictureDialogPreviewBinding binding =
                    CommViewFeatureBgPictureDialogPreviewBinding.inflate(LayoutInflater.from(setting.getContext()));
            // Glide loads the file into the preview image, showing the placeholder drawable until
            // it is ready.
            Glide.with(setting.getContext()).load(pFile)
                    .placeholder(R.drawable.ic_tab_background).into(binding.img);
            CommAlertDialog dialog = new CommAlertDialog(setting.getContext());
            dialog.alertDialog.setCancelable(true);
            dialog.alertDialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(binding.getRoot());
            dialog.setBtnStyle(CommAlertDialog.BtnStyle.DELETE);
            // The delete button gets both the host and the file so the listener can remove this
            // specific image.
            dialog.setFirstButton(R.string.delete, new DeleteFileClickListener(setting, pFile));
            dialog.setSecondButton(R.string.close, CancelClickListener.INSTANCE);
            dialog.alertDialog.show();
        }
    }
}
