package unnamed;

import android.app.Activity;

/**
 * 由 App 提供：小部件的设计界面和配色
 */
public abstract class ActivityRegistry {

    /**
     * 小部件类对应的设计界面；clazz 可为 null
     */
    public abstract Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz);

    /**
     * 按参数自身的夜间标记设置默认配色
     */
    public abstract void applyDefaultColors(WidgetContext colorParams);

    /**
     * 按应用的夜间模式设置配色
     */
    public abstract void applyThemeColors(WidgetContext colorParams);
}
