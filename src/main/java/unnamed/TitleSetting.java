package unnamed;

import android.text.TextUtils;

/**
 * 小部件自定义标题（设计页"自定义标题"项写入 title）
 */
public final class TitleSetting {
    public static final String KEY = "title";

    private TitleSetting() {
    }

    /**
     * 没有设置或设置为空时用 def
     */
    public static String format(PrefStore store, String def) {
        String title = store.get(KEY, String.class, def);
        return TextUtils.isEmpty(title) ? def : title;
    }
}
