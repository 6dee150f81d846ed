/*
 * Listens for entries released from the preview widget cache and destroys their widgets.
 */
package unnamed;

/**
 * 预览小部件缓存(previewCache)的回收监听：预览被回收且没有被放到桌面时销毁它
 */
public final class PrimaryCacheLoader implements WeakResourceCache.ResourceListener<String, WidgetEntry> {
    /**
     * One shared listener serves the cache; it holds no state.
     */
    public static final PrimaryCacheLoader INSTANCE = new PrimaryCacheLoader();

    @Override
    public void onResourceReleased(String serialId, WidgetEntry entry) {
        // 已被 ensureWidget 取走(放到桌面)的预览，value 为 null
        if (entry == null) {
            return;
        }
        Logger.d("release preview widget " + serialId);
        // onDestroy is called only for a preview still held by the cache, so a widget placed on
        // the desktop is not destroyed.
        entry.widget.onDestroy();
    }
}
