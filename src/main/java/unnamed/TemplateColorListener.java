/*
 * Saves a picked color as template_color_3 together with template_color_alpha_3 in a single
 * setSettings call. The alpha entry is 0 when the color's alpha channel is 0 and 255 for any other
 * alpha, so a partly transparent pick is still stored with 255.
 */
package unnamed;

import android.graphics.Color;

import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import java.util.HashMap;
import java.util.Objects;

public final class TemplateColorListener implements ColorListPickerView.OnColorSelectListener {
	public final FontRightColorItem host;

	public TemplateColorListener(FontRightColorItem host) {
		this.host = host;
	}

	@Override
	public final void onColorSelected(int color) {
		FontRightColorItem fontRightColorItem = host;
		Objects.requireNonNull(fontRightColorItem);
		// For example, alpha 0 in a color stores 0, while alpha 128 stores 255.
		if (Color.alpha(color) == 0) {
			HashMap<String, Object> map = new HashMap<>();
			map.put("template_color_3", Integer.valueOf(color));
			map.put("template_color_alpha_3", 0);
			fontRightColorItem.setSettings(map);
		} else {
			HashMap<String, Object> map = new HashMap<>();
			map.put("template_color_3", Integer.valueOf(color));
			map.put("template_color_alpha_3", 255);
			fontRightColorItem.setSettings(map);
		}
	}
}
