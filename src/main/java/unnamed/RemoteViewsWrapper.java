/*
 * Ties one view id to a WidgetRemoteViews so that each method here acts on that view alone. Most
 * methods forward directly. The setInt calls invoke the view's own method named in the string.
 * applyGravityPadding reads the stored square gravity index and pads the longer side of a
 * rectangle so the content fits a square placed inside it.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Point;
import android.widget.RemoteViews;

@SuppressWarnings("unused")
public class RemoteViewsWrapper {

    public WidgetRemoteViews remoteViews;
    public int viewId;

    public RemoteViewsWrapper(WidgetRemoteViews remoteViews, int viewId) {
        this.remoteViews = remoteViews;
        this.viewId = viewId;
    }

    public void addView(RemoteViews nestedView) {
        remoteViews.addView(viewId, nestedView);
    }

    public void removeAllViews() {
        remoteViews.removeAllViews(viewId);
    }

    public void setBackgroundColor(int color) {
        remoteViews.setInt(viewId, "setBackgroundColor", color);
    }

    public void setBackgroundResource(int resource) {
        remoteViews.setInt(viewId, "setBackgroundResource", resource);
    }

    public void setContentDescription(CharSequence contentDescription) {
        remoteViews.setContentDescription(viewId, contentDescription);
    }

    /**
     * When the feature is enabled, the difference between width and height becomes padding on the
     * longer axis. Index 0 splits it evenly, 1 puts it all on the right or bottom, and 2 puts it
     * all on the left or top. For example, 300×200 with index 0 gives a delta of 100, so 50 left
     * and 50 right. With index 1 it gives 100 on the right.
     */
    public void applyGravityPadding(Point dragRect, PrefStore ts, boolean vip) {
        if (FeatureUtils.isEnabled(ts, vip)) {
            int gravity = SquareGravityFeature.readGravityIndex(ts);
            if (dragRect.x > dragRect.y) {
                int horizontalDelta = (dragRect.x - dragRect.y);
                if (gravity == 0) {
                    // Integer division drops an odd pixel: a delta of 101 gives 50 on each side.
                    setPadding(horizontalDelta / 2, 0, horizontalDelta / 2, 0);
                } else if (gravity == 1) {
                    setPadding(0, 0, horizontalDelta, 0);
                } else if (gravity == 2) {
                    setPadding(horizontalDelta, 0, 0, 0);
                }
            } else if (dragRect.x < dragRect.y) {
                int verticalDelta = (dragRect.y - dragRect.x);
                if (gravity == 0) {
                    setPadding(0, verticalDelta / 2, 0, verticalDelta / 2);
                } else if (gravity == 1) {
                    setPadding(0, 0, 0, verticalDelta);
                } else if (gravity == 2) {
                    setPadding(0, verticalDelta, 0, 0);
                }
            }
        } else {
            // When the feature is disabled, all padding is reset to zero.
            setPadding(0, 0, 0, 0);
        }
    }

    public void setGravity(int gravity) {
        remoteViews.setInt(viewId, "setGravity", gravity);
    }

    public void setOnClickPendingIntent(PendingIntent pendingIntent) {
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
    }

    public void setOnClickIntent(Intent intent) {
        remoteViews.bindClickIntent(viewId, intent);
    }

    public void setPaddingAll(int padding) {
        remoteViews.setViewPadding(viewId, padding, padding, padding, padding);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        remoteViews.setViewPadding(viewId, left, top, right, bottom);
    }

    public void setVisibility(int visibility) {
        remoteViews.setViewVisibility(viewId, visibility);
    }

}
