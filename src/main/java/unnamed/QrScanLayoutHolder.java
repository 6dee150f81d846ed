/*
 * Binds a widget's remote-view layout for a QR scan screen. It creates holders for the root,
 * background image, QR box and scan box, and records each under its view id in viewMap.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class QrScanLayoutHolder implements ViewBinder {
    /**
     * The helper calls below receive this map through a raw HashMap cast.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> viewMap = new HashMap<>();
    public final WidgetRemoteViews host;

    public RootHolder parentLayout;
    public WidgetBackgroundView bgImage;
    public IndexedView boxQrcode;
    public IndexedView boxScan;

    public QrScanLayoutHolder(final WidgetRemoteViews access) {
        host = access;

        // The root must be created first because the background image is built from it.
        parentLayout = new RootHolder(access, R.id.parent_layout);

        // 登记上一个视图，并创建下一个视图
        bgImage = TextBuilder.putAndCreateImage((HashMap) viewMap, R.id.parent_layout, parentLayout, host, R.id.bg_img);
        {
            // The chain must keep the order root, background, QR box, since each helper call takes
            // the previous view's id and holder. The helper registers only the previous view, so
            // the newly created box_qrcode is put into the map here by hand.
            boxQrcode = TextBuilder.putAndCreateView((HashMap) viewMap, R.id.bg_img, bgImage, host, R.id.box_qrcode);
            viewMap.put(R.id.box_qrcode, boxQrcode);
        }

        // The scan box is not chained to any other view. It is created directly and registered on
        // its own.
        boxScan = new IndexedView(access, R.id.box_scan);
        viewMap.put(R.id.box_scan, boxScan);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }
}
