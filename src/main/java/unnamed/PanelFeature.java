/*
 * Binds a switch to the "brand_panel_bg" setting. bind sets the title once, and refresh mirrors
 * the stored value into the switch before listening for the user's changes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSwitchBinding;

/**
 * 设备面板的品牌背景："brand_panel_bg" 为 "brand"（默认）时按手机品牌显示背景图，否则为普通背景
 */
public class PanelFeature extends BaseFeature2<CommViewFeatureSwitchBinding> {

    public static boolean isBrandBg(ExtrasJson store) {
        // A missing key counts as "brand", so a new widget starts with the switch on; any other
        // stored string reads as off.
        return store.get("brand_panel_bg", String.class, "brand").equals("brand");
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText(R.string.design_panel_brand_bg);
    }

    @Override
    public void refresh(PrefStore store) {
        // The listener is removed first so that setChecked does not write the setting back while
        // the stored value is shown.
        binding.featureSwitch.setOnCheckedChangeListener(null);
        binding.featureSwitch.setChecked(isBrandBg(store));
        // Turning the switch on stores "brand" and turning it off stores "default".
        binding.featureSwitch.setOnCheckedChangeListener((button, checked) ->
                setSetting("brand_panel_bg", checked ? "brand" : "default"));
    }
}
