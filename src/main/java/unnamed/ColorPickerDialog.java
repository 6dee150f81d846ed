/*
 * Builds an AlertDialog around the inflated picker layout, with the picker and the hex field both
 * set from the starting color. Each edit of the field is parsed and pushed into the picker. The
 * Done listener is attached in show(), once the dialog exists, and gets this object so it can read
 * the binding and call callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogColorPickerBinding;

import java.util.Locale;

/**
 * 颜色选择: shows the color and its code (#AARRGGBB); a code typed in is shown at once, a bad one
 * fills the tips line. Done hands the color to the callback (ColorCodeClickListener).
 */
public class ColorPickerDialog {

    public interface OnColorSelectListener {
        void onColorSelected(int color);
    }

    public final DialogColorPickerBinding binding;
    public final OnColorSelectListener callback;
    public final AlertDialog dialog;

    public ColorPickerDialog(Context context, int color, OnColorSelectListener callback) {
        this.callback = callback;
        binding = DialogColorPickerBinding.inflate(LayoutInflater.from(context));
        binding.colorPicker.setColor(color);
        // %08X writes all 32 bits as eight uppercase hex digits, so Color.WHITE appears as
        // #FFFFFFFF and alpha is kept; the watcher is added after this setText, so seeding the
        // field triggers no parse.
        binding.colorCodeEt.setText(String.format(Locale.ROOT, "#%08X", color));
        binding.colorCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Color.parseColor throws IllegalArgumentException for text it cannot read,
                    // such as a '#' code of the wrong length or an unknown name. The catch then
                    // fills the tips line and leaves the picker on its last good color.
                    binding.colorPicker.setColor(Color.parseColor(s.toString().trim()));
                    binding.tips.setText("");
                } catch (IllegalArgumentException e) {
                    binding.tips.setText(R.string.color_code_fail);
                }
            }
        });
        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.done, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
        // Set after show so a bad code keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ColorCodeClickListener(this));
    }
}
