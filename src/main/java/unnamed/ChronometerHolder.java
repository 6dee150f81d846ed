/*
 * Wraps a Chronometer of the widget's remote views; both setters write through the remote views,
 * so they take effect only when those views are applied.
 */
package unnamed;

/**
 * Chronometer 计时器的包装
 */
public class ChronometerHolder extends TextHolder {

    public ChronometerHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /**
     * @param base    SystemClock.elapsedRealtime() 时间基准
     * @param format  显示格式，null 为默认
     * @param started 是否在计时
     */
    public void setBase(long base, String format, boolean started) {
        // One call sets the base, the format and the running state together.
        remoteViews.setChronometer(viewId, base, format, started);
    }

    public void setFormat(String format) {
        // Calls the view's setFormat by name with a String argument.
        remoteViews.setString(viewId, "setFormat", format);
    }
}
