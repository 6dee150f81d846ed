/*
 * Settings panel for one template colour and its alpha, kept as separate ints under colorKey and
 * alphaKey. refresh shows the saved colour and sets the seek bar from the saved alpha. bind sets
 * the titles, shows or hides the alpha controls by showAlpha, and wires the palette, colour
 * library, picker and seek bar. Picking a colour also writes an alpha of 0 or 255, while the seek
 * bar writes alpha through applyAlpha, which is gated on RaccoonComm.isVip only when showAlpha is
 * true. The static helpers write a colour and alpha pair into an ExtrasJson, or combine the stored
 * pair into one int.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

import java.util.HashMap;
import java.util.Map;

/**
 * 颜色选择器
 */
public class TemplateColorFeature extends BaseFeature2<CommViewFeatureTemplateColorBinding> {
    public static void applyAlpha(TemplateColorFeature f, int alpha) {
        // When showAlpha is false, any change is saved; only true requires isVip.
        if (!f.showAlpha || RaccoonComm.isVip()) {
            f.setSetting(f.alphaKey, AppUtils.alphaFromPercent(alpha));
        } else {
            // 无权限时恢复为已保存的状态
            f.refresh(f.getSettings());
        }
    }

    public static void saveColor(ExtrasJson data, int color, int alpha) {
        data.put("template_color_1", color);
        data.put("template_color_alpha_1", alpha);
    }

    public static int loadColor(ExtrasJson data, int defultColor, int alpha) {
        // Both keys are fixed to template_color_1 and its alpha, whatever colorKey holds.
        int color = (Integer) data.get("template_color_1", int.class, defultColor);
        int alpha2 = (Integer) data.get("template_color_alpha_1", int.class, alpha);
        // Keeps only the low 24 bits of the stored colour and puts alpha in the top byte; e.g.
        // colour 0xFF112233 with alpha 0x40 gives 0x40112233. alpha must be 0 to 255, since higher
        // bits are shifted out.
        return (alpha2 << 24) | (color & 0x00ffffff);
    }

    /**
     * The colour under colorKey with the alpha under alphaKey in its top byte.
     */
    public static int readColor(ExtrasJson data, String colorKey, String alphaKey, int defColor, int defAlpha) {
        int color = data.get(colorKey, int.class, defColor);
        int alpha = data.get(alphaKey, int.class, defAlpha);
        return (alpha << 24) | (color & 0x00ffffff);
    }

    public static void writeColor(ExtrasJson data, String colorKey, String alphaKey, int color, int alpha) {
        data.put(colorKey, color);
        data.put(alphaKey, alpha);
    }

    public final String title;
    public String alphaTitle;
    /**
     * The style keys of this colour and its alpha; the template colours are numbered 0 to 3.
     */
    public String colorKey = "template_color_1";
    public String alphaKey = "template_color_alpha_1";
    /**
     * null hides all alpha controls; both constructors set it from a boolean, so through them it
     * is never null.
     */
    public Boolean showAlpha = null;
    /**
     * Alpha used by refresh when alphaKey has no saved value; it is 255 unless the four-argument
     * constructor sets it.
     */
    public int alpha = 255;

    public TemplateColorFeature(String title, boolean showAlpha, String alphaTitle) {
        this.title = title;
        this.showAlpha = showAlpha;
        this.alphaTitle = alphaTitle;
    }

    public TemplateColorFeature(String title, boolean showAlpha, String alphaTitle, int alpha) {
        this.title = title;
        this.showAlpha = showAlpha;
        this.alphaTitle = alphaTitle;
        this.alpha = alpha;
    }

    @Override
    public void refresh(PrefStore prefStore) {
        // A missing colour shows as 0.
        binding.colorPicker.setCurrentColor((Integer) prefStore.get(colorKey, int.class, 0));
        int alphaInDB = (Integer) prefStore.get(alphaKey, int.class, alpha);
        // The saved alpha goes through toAlphaPercent for the seek bar, whose range bind sets to 0
        // to 100.
        binding.commTemplateColorAlphaSeekBar.setProgress(AppUtils.toAlphaPercent(alphaInDB));
    }

    @Override
    public void bind(PrefStore data) {
        binding.colorTitleNormal.setText(title);
        // null hides every alpha control, true shows the VIP alpha title and false the normal one;
        // both non-null cases show the seek bar.
        if (showAlpha == null) {
            binding.alphaTitleNormal.setVisibility(View.GONE);
            binding.alphaTitleVip.setVisibility(View.GONE);
            binding.commTemplateColorAlphaSeekBar.setVisibility(View.GONE);
        } else if (showAlpha) {
            binding.alphaTitleNormal.setVisibility(View.GONE);
            binding.alphaTitleVip.setVisibility(View.VISIBLE);
            binding.alphaTitleVip.setText(alphaTitle);
            binding.commTemplateColorAlphaSeekBar.setVisibility(View.VISIBLE);
        } else {
            binding.alphaTitleNormal.setVisibility(View.VISIBLE);
            binding.alphaTitleNormal.setText(alphaTitle);
            binding.alphaTitleVip.setVisibility(View.GONE);
            binding.commTemplateColorAlphaSeekBar.setVisibility(View.VISIBLE);
        }
        binding.paletteChip.setOnClickListener(new PaletteClickListener(this, data));
        binding.colorLibChip.setOnClickListener(new ShowDialogClickListener(this));

        binding.colorPicker.loadColors(new ColorPickListener(this));
        binding.commTemplateColorAlphaSeekBar.setMax(100);
        binding.commTemplateColorAlphaSeekBar.setMin(0);
        // All three callbacks save the alpha, so a drag writes the setting at its start, on each
        // change and at its stop.
        binding.commTemplateColorAlphaSeekBar.setOnListener(new ControlSeekbar.OnProgressListener() {
            @Override
            public void onStartTracking(int progress) {
                applyAlpha(TemplateColorFeature.this, progress);
            }

            @Override
            public void onStopTracking(int progress) {
                applyAlpha(TemplateColorFeature.this, progress);
            }

            @Override
            public void onProgressChanged(int progress) {
                applyAlpha(TemplateColorFeature.this, progress);
            }
        });
    }

    public final void setColor(int color) {
        // Picking a colour overrides the seek bar alpha: 0 for a fully transparent pick, else 255,
        // so e.g. 0x80FF0000 is saved with alpha 255.
        if (Color.alpha(color) == 0) {
            // 用户的意图是完全透明的
            Map<String, Object> data = new HashMap<>();
            data.put(colorKey, color);
            data.put(alphaKey, 0);
            // Both keys go in one setSettings call, so colour and alpha are written together.
            setSettings(data);
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put(colorKey, color);
            data.put(alphaKey, 255);
            setSettings(data);
        }
    }
}
