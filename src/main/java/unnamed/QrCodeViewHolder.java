/*
 * Builds the view holders for the QR code widget layout as a chain: root, background image, QR
 * code box, plus a separate scan box. Each child holder is created with its parent holder and
 * parent id and is recorded by view id in viewHolders. getHost returns the WidgetRemoteViews that
 * every holder was built with.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

/**
 * View holder of the QR code widget layout
 */
public class QrCodeViewHolder implements ViewBinder {

    public final WidgetRemoteViews context;
    /**
     * View ID 缓存
     */
    public final Map<Integer, ? super RemoteViewsWrapper> viewHolders = new HashMap<>();

    public RootHolder parentLayout;
    public WidgetBackgroundView bgImage;
    public ChildViewHolder qrcodeBox;
    public ChildViewHolder scanBox;

    public QrCodeViewHolder(WidgetRemoteViews context) {
        this.context = context;

        parentLayout = new RootHolder(context, R.id.parent_layout);

        // The background holder is created under parent_layout and the QR code box under bg_img,
        // so each parent holder must exist before its child is built.
        bgImage = HolderRegistry.registerAndCreateBackground((HashMap) viewHolders, R.id.parent_layout, parentLayout, context, R.id.bg_img);

        qrcodeBox = HolderRegistry.registerAndCreateChild((HashMap) viewHolders, R.id.bg_img, bgImage, context, R.id.box_qrcode);
        // child layout's views
        ((HashMap) viewHolders).put(R.id.box_qrcode, qrcodeBox);
        // The scan box is built directly, with no parent holder, and then stored under box_scan.
        scanBox = new ChildViewHolder(context, R.id.box_scan);
        ((HashMap) viewHolders).put(R.id.box_scan, scanBox);
    }

    /**
     * get the WidgetRemoteViews this holder belongs to
     *
     * @return current context
     */
    @Override
    public WidgetRemoteViews getHost() {
        return this.context;
    }
}
