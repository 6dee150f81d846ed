/*
 * Builds wrappers over views of a WidgetRemoteViews layout: the root, the background image, the
 * scan box and the QR code box. Each is registered by view id in viewsById, and getHost returns
 * the remote views they all share.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class ScanLayoutHolder2 implements ViewBinder {
    public final WidgetRemoteViews host;

    public final Map<Integer, ? super RemoteViewsWrapper> viewsById = new HashMap<>();

    public RootHolder parentLayout;

    public WidgetBackgroundView bgImageView;

    public IndexedView scanBox;

    public IndexedView qrcodeBox;

    public ScanLayoutHolder2(WidgetRemoteViews context) {
        this.host = context;
        parentLayout = new RootHolder(context,
                R.id.parent_layout);
        // Each child is built from its parent's id and wrapper, forming the chain parent_layout,
        // bg_img, box_scan. Building them in this order keeps each parent in existence before its
        // child.
        bgImageView = TextBuilder.buildLayer((HashMap) viewsById,
                R.id.parent_layout,
                parentLayout,
                context,
                R.id.bg_img);
        scanBox = TextBuilder.buildIndexed((HashMap) viewsById,
                R.id.bg_img,
                bgImageView,
                context,
                R.id.box_scan);
        ((HashMap) viewsById).put(R.id.box_scan, scanBox);
        qrcodeBox = new IndexedView(context,
                R.id.box_qrcode);
        ((HashMap) viewsById).put(R.id.box_qrcode, qrcodeBox);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }
}
