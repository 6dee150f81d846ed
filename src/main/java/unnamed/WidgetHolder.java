/*
 * Holds the widget root RemoteViews together with wrappers for the parent layout, background image
 * and hand image, each registered by view id in viewsById. The wrappers are built in a fixed
 * order, since bg_img is made from parentLayout and img_hand from bgImage. getHost returns the
 * same root the constructor received.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class WidgetHolder implements ViewBinder {
    public final WidgetRemoteViews root;
    public final Map<Integer, ? super RemoteViewsWrapper> viewsById = new HashMap<>();
    public RootHolder parentLayout;
    public WidgetBackgroundView bgImage;
    public WidgetBackgroundView handImage;

    public WidgetHolder(WidgetRemoteViews root) {
        this.root = root;
        this.parentLayout = new RootHolder(root, R.id.parent_layout);
        // 每一步登记上一个视图并创建下一个
        bgImage = TextBuilder.chainFromRoot((HashMap) viewsById, R.id.parent_layout, this.parentLayout, root, R.id.bg_img);
        // img_hand is registered by an explicit put right after this call.
        handImage = TextBuilder.chainFromImage((HashMap) viewsById, R.id.bg_img, bgImage, root, R.id.img_hand);
        ((HashMap) viewsById).put(R.id.img_hand, handImage);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return root;
    }
}
