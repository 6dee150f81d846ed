/*
 * Confirms a choice in ColorPickerDialog. When the tips text is empty, it passes the picker's
 * colour, forced opaque, to the callback and dismisses the dialog; otherwise it shows a failure
 * toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.utils.ToastUtils;

public final class ColorCodeClickListener implements View.OnClickListener {
    public final ColorPickerDialog holder;

    public ColorCodeClickListener(ColorPickerDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(holder.binding.tips.getText())) {
            // OR with 0xff000000 sets the alpha byte to 255, so 0x00336699 becomes 0xff336699.
            holder.callback.onColorSelected(holder.binding.colorPicker.getColor() | 0xff000000);
            holder.dialog.dismiss();
            return;
        }
        // The dialog stays open here, so the user can correct the code.
        ToastUtils.show(R.string.color_code_fail);
    }
}
