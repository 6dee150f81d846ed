/*
 * Click handler for an issued-widget item in the home list; it casts the adapter's callback to
 * HomeFragment, so the adapter must be owned by that fragment, and passes the item's widget on.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;

/**
 * 首页“新品”中的一个下发小部件：交给首页打开它的设计页
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final HomeItemAdapter owner;
    public final HomeItemAdapter.NewWidgetItem item;

    public WidgetClickListener(HomeItemAdapter owner, HomeItemAdapter.NewWidgetItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ((HomeFragment) owner.callback).onPicIssuedWidget(item.widget);
    }
}
