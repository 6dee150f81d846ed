/*
 * Reads the RSS show-images flag, which is true when unset.
 */
package unnamed;

/**
 * RSS 样式：rss_show_img 为 true 时每条内容显示预览图
 */
public final class ImageSettings {
    public static final String KEY = "rss_show_img";

    public static boolean isEnabled(ExtrasJson extras) {
        return extras.get(KEY, boolean.class, Boolean.TRUE);
    }
}
