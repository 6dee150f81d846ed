/*
 * Opens a color picker that starts at the color stored in the config and hands the picked color to
 * the background color feature.
 */
package unnamed;

import android.content.Context;
import android.view.View;

// Opens a color picker for the background color
public final class ColorPickClickListener2 implements View.OnClickListener {
  public final BgColorFeature host;
  public final ExtrasJson config;

  public ColorPickClickListener2(BgColorFeature host, ExtrasJson config) {
    this.host = host;
    this.config = config;
  }

  @Override public final void onClick(View view) {
    Context context = host.getHostContext();
    // 16777215 is passed to getColor as the default color.
    int i = BgColorFeature.getColor(config, 16777215);
    ColorPickerDialog dialog = new ColorPickerDialog(context, i,
        color -> host.onColorChanged(color));
    dialog.show();
  }
}
