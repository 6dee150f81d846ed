/*
 * When a radio button in the show-title group is checked, reads that button's tag as a boolean and
 * stores it under app_box_show_title on the host feature.
 */
package unnamed;

import android.widget.RadioGroup;

import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureShowTitleBinding;

public final class ShowTitleCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ShowTitleFeature host;

    public ShowTitleCheckListener(ShowTitleFeature showTitleFeature) {
        host = showTitleFeature;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ShowTitleFeature showTitleFeature = host;
        RadioGroup toggleGroup = ((AppwidgetAppBoxViewFeatureShowTitleBinding) showTitleFeature.binding).appTitleToggleGroup;
        // Boolean.valueOf yields true only for the tag text true, ignoring case; any other tag,
        // such as yes, stores false, and a button with no tag throws here.
        showTitleFeature.setSetting("app_box_show_title", Boolean.valueOf(toggleGroup.findViewById(checkedId).getTag().toString()));
    }
}
