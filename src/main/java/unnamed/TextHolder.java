/*
 * Forwards text calls for one view id to the wrapped WidgetRemoteViews.
 */
package unnamed;

/**
 * 指向布局中一个 TextView 的包装
 */
public class TextHolder extends RemoteViewsWrapper {

    public TextHolder(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setText(CharSequence text) {
        remoteViews.setTextViewText(viewId, text);
    }

    public void setTextColor(int color) {
        remoteViews.setTextColor(viewId, color);
    }

    /**
     * @param unit TypedValue 中的单位
     */
    public void setTextSize(int unit, float size) {
        remoteViews.setTextViewTextSize(viewId, unit, size);
    }

    /**
     * 字号，单位 sp
     */
    public void setTextSize(float size) {
        // Shorthand for the sp unit; for example, 14 gives a 14sp text size.
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 文字透明度 0-255
     */
    public void setTextAlpha(int alpha) {
        // Converts the 0-255 value to the 0-1 float that setAlpha takes; for example, 128 becomes
        // about 0.5.
        remoteViews.setFloat(viewId, "setAlpha", alpha / 255f);
    }

    /** Text in bold (Typeface.BOLD) or plain; news/sentence widgets call this form. */
    public void setText(CharSequence text, boolean bold) {
        // A null text is sent as an empty string. The style argument is Typeface.BOLD when bold
        // and -1 otherwise.
        remoteViews.setStyledText(viewId, text == null ? "" : text.toString(), bold ? android.graphics.Typeface.BOLD : -1);
    }
}
