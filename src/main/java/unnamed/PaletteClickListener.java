/*
 * Opens a colour picker on a template colour's stored value when its palette chip is tapped.
 */
package unnamed;

import android.view.View;

/**
 * The palette chip of a template colour: opens the colour picker on the current colour.
 */
public final class PaletteClickListener implements View.OnClickListener {
    public final TemplateColorFeature host;
    public final PrefStore store;

    public PaletteClickListener(TemplateColorFeature host, PrefStore store) {
        this.host = host;
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        // The colour is rebuilt from host.colorKey and host.alphaKey in the host's settings;
        // 0xFFFFFF is used when nothing is stored.
        int color = TemplateColorFeature.readColor(host.getSettings(), host.colorKey, host.alphaKey, 0xFFFFFF, host.alpha);
        // The picker starts on that colour and hands the chosen one to host::setColor.
        new ColorPickerDialog(host.getHostContext(), color, host::setColor).show();
    }
}
