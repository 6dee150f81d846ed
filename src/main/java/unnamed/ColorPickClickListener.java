/*
 * Turns a tapped color swatch into template color settings. It reads the view's background tint,
 * its image tint and a color string kept in its tag, then hands all of them to the owning feature
 * in one map.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Objects;

public final class ColorPickClickListener implements View.OnClickListener {
    public final TemplateColorFeature owner;

    public ColorPickClickListener(TemplateColorFeature owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BaseFeature feature = this.owner;
        Objects.requireNonNull(feature);
        var imageView = (ImageView) view;
        var bgColor = imageView.getBackgroundTintList().getDefaultColor();
        // Color.parseColor throws IllegalArgumentException unless the tag text is a recognised
        // color, such as #RRGGBB.
        var fontColor = Color.parseColor(imageView.getTag().toString());
        var templateColor = imageView.getImageTintList().getDefaultColor();
        var colorMap = new HashMap();
        Object bgValue = new StringBuilder().append("color://").append(bgColor).toString();
        colorMap.put("bg", bgValue);
        // All three alpha entries use 255, which is fully opaque.
        Integer fullAlpha = 255;
        colorMap.put("bg_alpha", fullAlpha);
        colorMap.put("font_color", fontColor);
        colorMap.put("font_alpha", fullAlpha);
        colorMap.put("template_color_0", templateColor);
        colorMap.put("template_color_alpha_0", fullAlpha);
        feature.setSettings(colorMap);
    }
}
