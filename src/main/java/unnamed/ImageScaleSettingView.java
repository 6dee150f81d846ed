/*
 * Shows and edits the picture widget's image scale type. The setting is stored as the ordinal of
 * an ImageView.ScaleType and mapped to one of three toggle buttons. refresh restores the checked
 * button from the settings first, and only then reattaches the listener that writes the user's
 * changes back.
 */
package unnamed;

import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.picture.databinding.AppwidgetPictureViewFeatureImgScaleBinding;

public class ImageScaleSettingView extends BaseFeature2<AppwidgetPictureViewFeatureImgScaleBinding> {
    /**
     * Falls back to the CENTER_INSIDE ordinal when nothing is stored.
     */
    public static int getImageScale(PrefStore settings) {
        return settings.get("image_scale", int.class, ImageView.ScaleType.CENTER_INSIDE.ordinal()).intValue();
    }

    public void applyImageScale(PrefStore settings) {
        int scaleType = getImageScale(settings);
        // Only CENTER_INSIDE, FIT_XY and CENTER_CROP have buttons; any other stored ordinal leaves
        // the group's checked button as it was.
        if (ImageView.ScaleType.CENTER_INSIDE.ordinal() == scaleType) {
            ((AppwidgetPictureViewFeatureImgScaleBinding) this.binding).scaleTypeToggleGroup.check(R.id.center_inside_rb);
        } else if (ImageView.ScaleType.FIT_XY.ordinal() == scaleType) {
            ((AppwidgetPictureViewFeatureImgScaleBinding) this.binding).scaleTypeToggleGroup.check(R.id.fit_xy_rb);
        } else if (ImageView.ScaleType.CENTER_CROP.ordinal() == scaleType) {
            ((AppwidgetPictureViewFeatureImgScaleBinding) this.binding).scaleTypeToggleGroup.check(R.id.center_crop_rb);
        }
    }

    @Override
    public void refresh(PrefStore settings) {
        // Drop listeners first so restoring the checked button doesn't fire them
        ((AppwidgetPictureViewFeatureImgScaleBinding) this.binding).scaleTypeToggleGroup.clearOnButtonCheckedListeners();
        // Each refresh creates a new listener, and clearing beforehand keeps just one attached.
        applyImageScale(settings);
        ((AppwidgetPictureViewFeatureImgScaleBinding) this.binding).scaleTypeToggleGroup.addOnButtonCheckedListener(new ImageScaleListener(this));
    }
}
