/*
 * Collects the view handles of a notification widget layout, each created against the shared
 * WidgetRemoteViews and keyed in the views map by its view id. The constructor builds them in
 * layout order: the parent layout, the post-time text, the icon layout with its line, round and
 * icon images, and then the content layout with the title and content text. getHost returns the
 * remote views that every handle was built with.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class NotificationViewHolder implements ViewBinder {
    public final WidgetRemoteViews viewHolder;
    /**
     * Maps view ids to their handles so callers can look them up by id. The title text is not put
     * in directly; it is passed to TextBuilder.textChain along with its id.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> views = new HashMap<>();

    public LayoutHolder parentLayout;
    public TextHolder postTimeText;

    public ParentLayoutHolder iconLayout;
    public WidgetBackgroundView lineImage;
    public WidgetBackgroundView roundImage;
    public WidgetBackgroundView iconImage;

    public LayoutHolder contentLayout;
    public TextHolder titleText;
    public TextHolder contentText;

    public NotificationViewHolder(WidgetRemoteViews viewHolder) {
        this.viewHolder = viewHolder;
        /* 父布局 */
        {
            this.parentLayout = new LayoutHolder(viewHolder, R.id.parent_layout);
            this.views.put(R.id.parent_layout, this.parentLayout);
        }
        /* 通知到达时间 */
        {
            this.postTimeText = new TextHolder(viewHolder, R.id.notification_post_time_tv);
            this.views.put(R.id.notification_post_time_tv, this.postTimeText);
        }
        /* icon布局 */
        {
            this.iconLayout = new ParentLayoutHolder(viewHolder, R.id.notification_icon_layout);
            this.views.put(R.id.notification_icon_layout, iconLayout);
        }
        /* 竖线背景 */
        {
            this.lineImage = new WidgetBackgroundView(viewHolder, R.id.line_img);
            this.views.put(R.id.line_img, this.lineImage);
        }
        /* 圆背景 */
        {
            this.roundImage = new WidgetBackgroundView(viewHolder, R.id.round_img);
            this.views.put(R.id.round_img, this.roundImage);
        }
        /* icon */
        {
            this.iconImage = new WidgetBackgroundView(viewHolder, R.id.notification_icon_img);
            this.views.put(R.id.notification_icon_img, this.iconImage);
        }
        /* content布局 */
        {
            this.contentLayout = new LayoutHolder(viewHolder, R.id.notification_content_layout);
            this.views.put(R.id.notification_content_layout, this.contentLayout);
        }
        /* title文字 */
        {
            // The title holder is not stored in the map at this point; it goes into textChain
            // below together with its id.
            this.titleText = new TextHolder(viewHolder, R.id.notification_title);
        }
        /* content文字 */
        {
            // textChain receives the title's id, the views map cast to HashMap, the title holder,
            // the remote views and the content id. It returns the content holder, which is then
            // stored under the content id.
            this.contentText = TextBuilder.textChain(R.id.notification_title, (HashMap) this.views, this.titleText, viewHolder, R.id.notification_content);
            this.views.put(R.id.notification_content, this.contentText);
        }
    }

    @Override
    public WidgetRemoteViews getHost() {
        return this.viewHolder;
    }
}
