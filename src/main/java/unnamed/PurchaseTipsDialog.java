/*
 * Wraps the inflated purchase-tips layout in an AlertDialog. Callers construct it, call
 * setListeners, then show dialog themselves. Each button closes the dialog before running the
 * caller's listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.databinding.DialogPurchaseTipsBinding;

/**
 * 新用户限时购买会员的提示
 */
public class PurchaseTipsDialog {
    public final DialogPurchaseTipsBinding binding;
    public final AlertDialog dialog;

    public PurchaseTipsDialog(Context context) {
        binding = DialogPurchaseTipsBinding.inflate(LayoutInflater.from(context));
        // Not cancelable: back presses and outside taps are ignored, so only the buttons wired in
        // setListeners can close the dialog.
        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
    }

    /**
     * 两个按钮都会先关闭对话框
     */
    public void setListeners(View.OnClickListener confirm, View.OnClickListener cancel) {
        binding.confirmBtn.setOnClickListener(v -> {
            dialog.dismiss();
            confirm.onClick(v);
        });
        binding.cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            cancel.onClick(v);
        });
    }
}
