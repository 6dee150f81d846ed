/*
 * Reads the rss_open_browser flag from a style's extras; it is false when absent.
 */
package unnamed;

/**
 * RSS 打开方式：rss_open_browser 为 true 时用外部浏览器打开链接，否则在应用内打开
 */
public final class BrowserSettings {
    public static final String KEY = "rss_open_browser";

    public static boolean useExternalBrowser(ExtrasJson extras) {
        return extras.get(KEY, boolean.class, Boolean.FALSE);
    }
}
