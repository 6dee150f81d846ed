/*
 * Binds the views of a scan widget layout: a root layout, a background image, a scan box and a QR
 * code box. Construction order matters, because each TextBuilder helper receives the holder
 * created just before it along with the shared viewHolders map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class ScanPageHolder implements ViewBinder {
    public final WidgetRemoteViews host;
    /**
     * Declared as a HashMap, so the raw HashMap casts passed to TextBuilder succeed at runtime.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> viewHolders = new HashMap<>();
    public WidgetBackgroundView bgImage;
    public ScanPageHolder(WidgetRemoteViews host) {
        this.host = host;
        // parentLayout must exist before createBackground runs, since it is passed in as the
        // parent of the background image.
        this.parentLayout = new RootHolder(host, R.id.parent_layout);
        this.bgImage = TextBuilder.createBackground((HashMap) viewHolders, R.id.parent_layout, parentLayout, host, R.id.bg_img);
        // Likewise bgImage has to be assigned first, because it is passed as the parent of the
        // scan box.
        this.boxScan = TextBuilder.createBox((HashMap) viewHolders, R.id.bg_img, bgImage, host, R.id.box_scan);
        viewHolders.put(R.id.box_scan, this.boxScan);
        this.boxQrcode = new ViewGroupHolder(host, R.id.box_qrcode);
        viewHolders.put(R.id.box_qrcode, this.boxQrcode);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }

    public RootHolder parentLayout;
    public ViewGroupHolder boxScan;
    public ViewGroupHolder boxQrcode;
}
