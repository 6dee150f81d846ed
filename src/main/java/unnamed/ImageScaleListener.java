/*
 * Saves the chosen image scale under "image_scale" as the ordinal of the matching
 * ImageView.ScaleType, so a reader must map the int back through ScaleType.
 */
package unnamed;

import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ImageScaleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ImageScaleSettingView owner;

    public ImageScaleListener(ImageScaleSettingView owner) {
        this.owner = owner;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        ImageScaleSettingView view = owner;
        // MaterialButtonToggleGroup also reports the button being unchecked, so only isChecked
        // events are saved. An id outside the three listed writes nothing.
        if (isChecked) {
            if (checkedId == R.id.center_inside_rb) {
                view.setSetting("image_scale", ImageView.ScaleType.CENTER_INSIDE.ordinal());
            } else if (checkedId == R.id.fit_xy_rb) {
                view.setSetting("image_scale", ImageView.ScaleType.FIT_XY.ordinal());
            } else if (checkedId == R.id.center_crop_rb) {
                view.setSetting("image_scale", ImageView.ScaleType.CENTER_CROP.ordinal());
            }
        }
    }
}
