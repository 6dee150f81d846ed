/*
 * Groups the holders for the root, background and two click areas of one two-button widget layout.
 * All of them are built on the same WidgetRemoteViews, which getHost returns.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 微信 2x1 扫一扫 + 付款码两个按钮的样式
 */
public class SplitButtonHolder implements ViewBinder {
    public final WidgetRemoteViews host;
    public final RootHolder parentLayout;
    public final WidgetBackgroundView bgImage;
    public final ClickLayoutHolder boxScan;
    public final ClickLayoutHolder boxQrcode;

    public SplitButtonHolder(WidgetRemoteViews host) {
        this.host = host;
        this.parentLayout = new RootHolder(host, R.id.parent_layout);
        this.bgImage = new WidgetBackgroundView(host, R.id.bg_img);
        this.boxScan = new ClickLayoutHolder(host, R.id.box_scan);
        this.boxQrcode = new ClickLayoutHolder(host, R.id.box_qrcode);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }
}
