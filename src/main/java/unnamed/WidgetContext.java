package unnamed;

import android.content.Context;
import android.graphics.Point;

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
    public int bgColor = -1;
    public int bgAlpha = 255;
    public int fontColor = -14273992;

    public WidgetContext(Context context, int widgetId, String serialId, PrefStore extras, Point size, boolean preview) {
        this.context = context;
        this.widgetId = widgetId;
        this.serialId = serialId;
        this.extras = extras;
        this.size = size;
        this.preview = preview;
    }

    public int getBgAlpha() {
        return bgAlpha;
    }
}
