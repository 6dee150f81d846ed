/*
 * Release listener for the widget preview cache. A released preview instance is destroyed through
 * onDestroy. A single shared INSTANCE serves every cache that uses it.
 */
package unnamed;

/**
 * 小部件类型预览缓存(itemPreviewCache)的回收监听：被回收的预览实例随之销毁
 */
public final class SecondaryCacheLoader implements WeakResourceCache.ResourceListener<Class<? extends WidgetBase>, WidgetBase> {
    public static final SecondaryCacheLoader INSTANCE = new SecondaryCacheLoader();

    @Override
    public void onResourceReleased(Class<? extends WidgetBase> widgetClass, WidgetBase widget) {
        // 同一类型的预览被替换时，旧条目的 value 为 null
        if (widget == null) {
            return;
        }
        Logger.d("release item preview " + widgetClass.getName());
        widget.onDestroy();
    }
}
