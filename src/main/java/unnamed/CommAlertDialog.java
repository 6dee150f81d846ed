/*
 * Wraps an AlertDialog whose content is the inflated update-prompt layout; callers reach the views
 * through binding and show or dismiss through dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.databinding.DialogAppUpdateBinding;

/**
 * 新版本提示对话框：版本号、更新内容、“确定”和“关闭”
 */
public class CommAlertDialog {
    public final DialogAppUpdateBinding binding;
    public final AlertDialog dialog;

    public CommAlertDialog(Context context) {
        binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(context));
        dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
    }

    /**
     * Button callback that receives the wrapper itself, so a handler can read its binding or
     * dismiss its dialog.
     */
    public interface DialogButtonListener {
        void onClick(CommAlertDialog dialog, View view);
    }
}
