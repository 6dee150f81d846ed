/*
 * Opens a ColorPickerDialog that starts at white; the chosen color becomes the background of the
 * activity's imgView.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TestActivity;

/**
 * 调试: opens the color picker; the picked color fills the image.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public ColorPickerClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ColorPickerDialog(activity, Color.WHITE,
                color -> activity.binding.imgView.setBackgroundColor(color)).show();
    }
}
