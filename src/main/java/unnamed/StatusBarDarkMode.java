package unnamed;

import android.content.Context;

/**
 * 设置状态栏图标深浅
 */
public interface StatusBarDarkMode {
    void setLightStatusBar(Context context, boolean darkCheck);
}
