/*
 * Static accessors over one MMKV store named "store", opened in multi-process mode so every
 * process of the app reads and writes the same values. Several getters are aliases that return the
 * same key, so changing one key or its default changes all of them. Defaults apply when a key was
 * never written: install time 0, dark mode off, double click on.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 应用设置和安装信息(MMKV)
 */
public class PurchaseStore {

    public static final MMKV mmkv = MMKV.mmkvWithID("store", MMKV.MULTI_PROCESS_MODE);

    /**
     * 首次安装时间，0 表示未记录
     */
    public static long getAllInstallTime() {
        return mmkv.getLong("all_install_time", 0L);
    }

    public static long getInstallTime() {
        return getAllInstallTime();
    }

    /**
     * 深色模式跟随系统
     */
    public static boolean isDarkModeEnabled() {
        return mmkv.getBoolean("enable_dark_mode", false);
    }

    public static boolean isFollowSystemDarkMode() {
        return isDarkModeEnabled();
    }

    public static boolean supportsNightMode() {
        return isDarkModeEnabled();
    }

    /**
     * 双击小部件打开编辑界面
     */
    public static boolean isDoubleClickEnabled() {
        return mmkv.getBoolean("double_click_v5", true);
    }

    public static boolean isOptionEnabled() {
        return isDoubleClickEnabled();
    }

    /**
     * Persists the colour and also updates AppConstants.accentColor, so code reading that field
     * sees the new value without rereading MMKV.
     */
    public static void saveNightBgColor(int color) {
        mmkv.putInt("night_bg_color", color);
        AppConstants.accentColor = color;
    }
}
