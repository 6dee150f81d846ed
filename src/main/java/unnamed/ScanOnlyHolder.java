/*
 * Holds the scan-only widget layout, passing its remote views straight to WidgetHolder.
 */
package unnamed;

/**
 * 2x1 只有扫一扫样式：整个小组件是一个按钮
 */
public class ScanOnlyHolder extends WidgetHolder {

    public ScanOnlyHolder(WidgetRemoteViews host) {
        super(host);
    }
}
