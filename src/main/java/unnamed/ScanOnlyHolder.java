package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 微信 2x1 只有扫一扫样式：整个小组件是一个按钮
 */
public class ScanOnlyHolder implements ViewBinder {
    public final WidgetRemoteViews host;
    public final RootHolder parentLayout;
    public final WidgetBackgroundView bgImage;

    public ScanOnlyHolder(WidgetRemoteViews host) {
        this.host = host;
        this.parentLayout = new RootHolder(host, R.id.parent_layout);
        this.bgImage = new WidgetBackgroundView(host, R.id.bg_img);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }
}
