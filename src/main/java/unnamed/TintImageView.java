/*
 * Adds one method that splits a single ARGB int into two ImageView properties, the color filter
 * and the image alpha, which the view applies separately.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 预览用的图片：与 WidgetBackgroundView.setTintWithAlpha 相同，颜色不透明地着色，alpha 作为图片透明度
 */
public class TintImageView extends AppCompatImageView {

    public TintImageView(Context context) {
        super(context);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorFilterWidthAlpha(int color) {
        // For example, 0x80FF0000 gives the filter 0xFFFF0000 and an image alpha of 128.
        setColorFilter(0xFF000000 | color);
        setImageAlpha(Color.alpha(color));
    }
}
