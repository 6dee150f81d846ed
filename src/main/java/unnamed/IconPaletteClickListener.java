/*
 * Opens a ColorPickerDialog seeded with the stored icon colour and hands the picked colour back to
 * the feature's onColorPicked.
 */
package unnamed;

import android.view.View;

/**
 * 计时器按钮颜色：打开调色板，选中的颜色交给 ChronometerIconColorFeature.onColorPicked
 */
public final class IconPaletteClickListener implements View.OnClickListener {
    public final ChronometerIconColorFeature host;
    public final PrefStore store;

    public IconPaletteClickListener(ChronometerIconColorFeature host, PrefStore store) {
        this.host = host;
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        // The colour is read from the host's settings, with 0 passed as the fallback.
        int color = ChronometerIconColorFeature.getIconColor(host.getSettings(), 0);
        new ColorPickerDialog(host.getHostContext(), color, host::onColorPicked).show();
    }
}
