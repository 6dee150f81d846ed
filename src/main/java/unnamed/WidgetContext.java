/*
 * Bundles what a widget needs to build its layout and resolves its colours once, in the
 * constructor: the theme provider runs first, then useCustomColor, textColor and tintColor are
 * computed from the resulting style, with the colour fields as defaults.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 创建小部件布局时的参数：上下文、小部件标识、样式数据、尺寸和当前配色
 */
public class WidgetContext {

    public final Context context;
    /**
     * 系统小部件 id，预览时为 -1
     */
    public final int widgetId;
    public final String serialId;
    /**
     * 小部件样式
     */
    public final PrefStore extras;
    /**
     * 小部件尺寸（px）
     */
    public final Point size;
    /**
     * 是否为预览
     */
    public final boolean preview;
    /**
     * 夜间模式
     */
    public boolean night;
    /**
     * Defaults read by the constructor's colour steps; they are public and already set when
     * applyThemeColors receives this object.
     */
    public int bgColor = -1;
    public int bgAlpha = 255;
    public int fontColor = -14273992;
    /**
     * 用户是否存了颜色（字体色或背景色）；夜间模式下样式里写入了夜间颜色，也算存了
     */
    public boolean useCustomColor;
    /**
     * 用户存的文字颜色（带字体透明度），没存时为 fontColor
     */
    public int textColor;
    /**
     * 用户存的背景/气泡颜色（带背景透明度），没存时为 bgColor
     */
    public int tintColor;

    public WidgetContext(Context context, int widgetId, String serialId, PrefStore extras, Point size, boolean preview) {
        this.context = context;
        this.widgetId = widgetId;
        this.serialId = serialId;
        this.extras = extras;
        this.size = size;
        this.preview = preview;
        // 夜间模式时 App 把夜间颜色写进样式，颜色成员按写入后的样式读取
        if (AppWidgetCenter.instance.appConfigProvider != null) {
            AppWidgetCenter.instance.appConfigProvider.applyThemeColors(this);
        }
        useCustomColor = extras.has("font_color") || extras.has("bg");
        textColor = ColorUtils.computeColorWithAlpha(extras, fontColor, Color.alpha(fontColor));
        // Takes the RGB bits of the saved background colour and puts the saved alpha in the top
        // byte, e.g. colour 0xFF336699 with alpha 128 gives 0x80336699; the alpha must stay within
        // 0 to 255 to fit that byte.
        tintColor = (BgColorFeature.getColor(extras, bgColor) & 0x00FFFFFF)
                | (AlphaConfig.readAlpha(extras, Color.alpha(bgColor)) << 24);
    }

    public int getBgAlpha() {
        return bgAlpha;
    }
}
