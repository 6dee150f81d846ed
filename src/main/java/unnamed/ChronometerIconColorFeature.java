/*
 * Settings panel for the chronometer icon colour. The colour is kept as a hex string under
 * chronometer_icon_color, refresh shows it in the picker, and bind wires the palette, colour
 * library and picker so that a chosen colour is saved together with a matching font_alpha.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.widget.chronometer.databinding.AppwidgetChronometerViewFeatureIconColorBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 计时器图标颜色设置
 */
public class ChronometerIconColorFeature extends BaseFeature2<AppwidgetChronometerViewFeatureIconColorBinding> {

    /**
     * Stored as "#" plus eight hex digits, e.g. 0xFF112233 gives "#ff112233" and 0x05112233 gives
     * "#05112233".
     */
    public static void putIconColor(PrefStore data, int iconColor) {
        data.put("chronometer_icon_color", String.format("#%08x", iconColor));
    }

    public static int getIconColor(PrefStore data, int defValue) {
        String cur = (String) data.get("chronometer_icon_color", String.class, null);
        // A missing key gives null, which goes to parseColorOr together with defValue.
        return AppUtils.parseColorOr(cur, defValue);
    }

    @Override
    public void refresh(PrefStore data) {
        binding.colorPicker.setCurrentColor(getIconColor(data, 0));
    }

    @Override
    public void bind(PrefStore data) {
        binding.paletteChip.setOnClickListener(new IconPaletteClickListener(this, data));
        binding.colorLibChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomDialog(ChronometerIconColorFeature.this.getHostContext(), new IconColorLibListener(ChronometerIconColorFeature.this)).show();
            }
        });
        binding.allTpChip.setOnClickListener(new AllTransparentClickListener(this));
        // The all-transparent chip gets a listener but is hidden, so it cannot be tapped.
        binding.allTpChip.setVisibility(View.GONE);
        binding.colorPicker.loadColors(this::onColorPicked);
    }

    public final void onColorPicked(int color) {
        // A fully transparent pick saves font_alpha 0 and any other pick 255; e.g. 0x00FF0000 is
        // saved as #00ff0000 with font_alpha 0, both keys in one setSettings call.
        if (Color.alpha(color) == 0) {
            // 用户的意图是完全透明的
            Map<String, Object> data = new HashMap<>();
            data.put("font_alpha", 0);
            data.put("chronometer_icon_color", String.format("#%08x", color));
            setSettings(data);
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put("chronometer_icon_color", String.format("#%08x", color));
            data.put("font_alpha", 255);
            setSettings(data);
        }
    }
}
