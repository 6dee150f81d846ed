/*
 * Turns a picked color into a settings update on the host that stores the color and a matching
 * alpha value.
 */
package unnamed;

import android.graphics.Color;

import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import java.util.HashMap;

public final class ColorPickListener implements ColorListPickerView.OnColorSelectListener {
    public final TemplateColorFeature host;

    public ColorPickListener(TemplateColorFeature host) {
        this.host = host;
    }

    @Override
    public final void onColorSelected(int color) {
        // A fully transparent pick stores alpha 0 and any other pick stores 255, so 0x00FF0000
        // gives 0 and 0x80FF0000 gives 255.
        if (Color.alpha(color) == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(host.colorKey, color);
            map.put(host.alphaKey, 0);
            host.setSettings(map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put(host.colorKey, color);
            map.put(host.alphaKey, 255);
            host.setSettings(map);
        }
    }
}
