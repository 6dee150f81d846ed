/*
 * Inflates the version update layout and wraps it in an alert dialog for the caller to show. The
 * dialog cannot be cancelled, so back presses and outside taps leave it open, and only a dismiss
 * from code closes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.databinding.DialogVersionUpdateBinding;

/**
 * 版本更新说明对话框
 */
public class VersionUpdateDialog {
    public final DialogVersionUpdateBinding binding;
    public final AlertDialog dialog;

    public VersionUpdateDialog(Context context) {
        binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(context));
        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
    }
}
