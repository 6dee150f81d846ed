/*
 * Font colour row: the colour picker writes "font_color" and may change "font_alpha" in the same
 * setSettings call, so both land together. Widget code reads the colour with getTextColor, or
 * combined with the alpha through getFontColorWithAlpha.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontColorBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 字体颜色: the colour (RGB) under "font_color"; a fully transparent pick sets "font_alpha" to 0,
 * and any other pick makes a transparent font visible again.
 */
public class FontFamilyPage extends BaseFeature2<CommViewFeatureFontColorBinding> {
    public String title;

    public FontFamilyPage() {
    }

    public FontFamilyPage(String title) {
        this.title = title;
    }

    public static int getTextColor(ExtrasJson store, int defColor) {
        return store.get("font_color", int.class, defColor);
    }

    public static void putFontColor(ExtrasJson store, int color) {
        store.put("font_color", color);
    }

    /**
     * The colour with the stored font alpha in its top byte.
     */
    public static int getFontColorWithAlpha(ExtrasJson store, int defColor, int defAlpha) {
        int alpha = FontColorTab.readAlpha(store, defAlpha);
        // For example, alpha 128 and colour 0xFF3366 give 0x80FF3366; any alpha bits in the stored
        // colour are dropped.
        return (alpha << 24) | (getTextColor(store, defColor) & 0x00FFFFFF);
    }

    @Override
    public void refresh(PrefStore store) {
        // With nothing stored, the picker shows 0xFFFFFF.
        binding.colorPicker.setCurrentColor(getTextColor(store, 0xFFFFFF));
    }

    @Override
    public void bind(PrefStore store) {
        if (!TextUtils.isEmpty(title)) {
            binding.featureTitleTv.setText(title);
        }
        binding.colorPicker.loadColors(this::onFontSelected);
        binding.paletteChip.setOnClickListener(new RequestClickListener(this, store));
    }

    public final void onFontSelected(int color) {
        Map<String, Object> settings = new HashMap<>();
        // Only the RGB part is kept here, because transparency is carried by font_alpha.
        settings.put("font_color", color & 0x00FFFFFF);
        if (Color.alpha(color) == 0) {
            settings.put("font_alpha", 0);
        } else if (FontColorTab.readAlpha(getSettings(), 255) == 0) {
            settings.put("font_alpha", 255);
        }
        setSettings(settings);
    }
}
