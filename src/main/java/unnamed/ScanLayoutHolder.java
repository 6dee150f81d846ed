/*
 * Binds the scan widget's view ids to holders: a root, a background under it, a scan box under the
 * background, and a qrcode box. Each holder is recorded in a map keyed by its view id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class ScanLayoutHolder implements ViewBinder {
    public final WidgetRemoteViews host;
    public final Map<Integer, ? super RemoteViewsWrapper> views = new HashMap<>();

    public RootHolder parentLayout;
    public WidgetBackgroundView bgImage;
    public IndexedViewHolder boxScan;
    public IndexedViewHolder boxQrcode;

    public ScanLayoutHolder(WidgetRemoteViews host) {
        this.host = host;
        this.parentLayout = new RootHolder(host, R.id.parent_layout);
        // Each TextBuilder helper gets the map, the parent id and holder, and the child id, so the
        // holders must be created in parent-to-child order.
        this.bgImage = TextBuilder.bindBackground((HashMap) this.views, R.id.parent_layout, this.parentLayout, host, R.id.bg_img);
        this.boxScan = TextBuilder.bindIndexed((HashMap) this.views, R.id.bg_img, this.bgImage, host, R.id.box_scan);
        ((HashMap) this.views).put(R.id.box_scan, this.boxScan);
        this.boxQrcode = new IndexedViewHolder(host, R.id.box_qrcode);
        ((HashMap) this.views).put(R.id.box_qrcode, this.boxQrcode);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }
}
