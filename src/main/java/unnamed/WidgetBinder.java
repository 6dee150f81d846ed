/*
 * Creates the four view holders of a widget layout against one WidgetRemoteViews. Each holder is
 * kept in a field and also registered in viewMap under its layout id, so callers can reach it
 * either by name or by id. getHost returns the shared remote views.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class WidgetBinder implements ViewBinder {
    public final WidgetRemoteViews provider;
    /**
     * Keys are layout R.id values, and each key maps to the same holder object stored in the
     * matching field.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> viewMap = new HashMap<>();
    public ParentLayoutHolder parentLayout;
    public WidgetBackgroundView bgImg;
    public ButtonHolder addBtn;
    public ButtonHolder refreshBtn;


    public WidgetBinder(WidgetRemoteViews provider) {
        this.provider = provider;
        parentLayout = new ParentLayoutHolder(provider, R.id.parent_layout);
        viewMap.put(R.id.parent_layout, parentLayout);
        bgImg = new WidgetBackgroundView(provider, R.id.bg_img);
        viewMap.put(R.id.bg_img, bgImg);
        addBtn = new ButtonHolder(provider, R.id.add_btn);
        viewMap.put(R.id.add_btn, addBtn);
        refreshBtn = new ButtonHolder(provider, R.id.refresh_btn);
        viewMap.put(R.id.refresh_btn, refreshBtn);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return provider;
    }

}
