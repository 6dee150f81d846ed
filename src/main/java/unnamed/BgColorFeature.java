package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgColorBinding;

import java.util.HashMap;

public class BgColorFeature extends BaseFeature2<CommViewFeatureBgColorBinding> {


  /**
   * Read only in bind, so it must be set before bind runs; false hides allTpChip.
   */
  public boolean allTpVisible = true;
  public String title;

  public BgColorFeature() {
  }

  public BgColorFeature(String title) {
    this.title = title;
  }

  public BgColorFeature(boolean allTpVisible) {
    this.allTpVisible = allTpVisible;

  }


  public static void putColor(ExtrasJson presenter, int color) {
    presenter.put("bg", new StringBuilder().append("color://").append(color
    ).toString());
  }

  public static int getColor(ExtrasJson store, int defValue) {
    String bgRaw = store.get("bg", String.class, "");
    if (bgRaw.startsWith("color://#")) {
      String substring = bgRaw.substring(8);
      int color = AppUtils.parseColorOr(substring, 16777215);
      return color | -16777216;
    } else if (bgRaw.startsWith("color://")) {
      String substring = bgRaw.substring(8);
      int color = Integer.parseInt(substring);
      return color | -16777216;
    }
    return defValue | -16777216;
  }

  @Override
  public void refresh(PrefStore presenter) {
    // With nothing stored, 16777215 ORed with the alpha mask gives opaque white.
    binding.colorPicker.setCurrentColor(getColor(presenter, 16777215));
  }

  @Override
  public void bind(final PrefStore presenter) {
    if (!TextUtils.isEmpty(title)) {
      binding.featureTitleTv.setText(title);
    }
    binding.paletteChip.setOnClickListener(new ColorPickClickListener2(this, presenter));
    binding.colorLibChip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new BottomDialog(BgColorFeature.this.getHostContext(), new SeekBarProgressListener(BgColorFeature.this)).show();
      }
    });
    binding.allTpChip.setOnClickListener(new AllTpChipClickListener(BgColorFeature.this));
    binding.allTpChip.setVisibility(allTpVisible ? View.VISIBLE : View.GONE);
    binding.colorPicker.loadColors(this::onColorChanged);
    binding.resetTv.setOnClickListener(new ResetClickListener(this, presenter));
  }


  /**
   * A fully transparent choice also writes bg_alpha 0. Any other choice sets bg_alpha to 255 only
   * when the saved alpha is currently 0, so any nonzero saved alpha is kept. Both keys go into one
   * setSettings call.
   */
  public final void onColorChanged(int color) {
    final HashMap settings = new HashMap();
    int alpha = Color.alpha(color);
    if (alpha == 0) {
      settings.put("bg_alpha", 0);
      settings.put("bg", new StringBuilder().append("color://").append(color
      ).toString());
    } else {
      settings.put("bg", new StringBuilder().append("color://").append(color).toString());
      if (AlphaConfig.readAlpha(getSettings(), 255) == 0) {
        settings.put("bg_alpha", 255);
      }
    }
    setSettings(settings);


  }
}
