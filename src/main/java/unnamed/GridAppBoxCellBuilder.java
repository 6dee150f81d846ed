/*
 * Builds the RemoteViews for one cell of a grid app-box widget. A non-null cell item gets its
 * icon, a name styled with the stored colour, size and visibility, and a click action. When the
 * item is null and the app list is empty, an unset placeholder cell that opens the design screen
 * is returned instead. In every other case the result is null.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.app.box.GridAppBoxWidget;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class GridAppBoxCellBuilder implements RemoteGridAdapter.CellBuilder {
    public final GridAppBoxWidget widget;
    public final List appList;
    public final int iconSize;
    public final int textColor;
    public final int textSize;
    public final boolean showName;

    public GridAppBoxCellBuilder(GridAppBoxWidget widget, List appList, int iconSize, int textColor, int textSize, boolean showName) {
        this.widget = widget;
        this.appList = appList;
        this.iconSize = iconSize;
        this.textColor = textColor;
        this.textSize = textSize;
        this.showName = showName;
    }

    @Override
    public final RemoteViews buildView(int position, Object u) {
        WidgetBase base = widget;
        int iconSize = this.iconSize;
        int textColor = this.textColor;
        int textSize = this.textSize;
        boolean showName = this.showName;
        AppCellItem cellData = (AppCellItem) u;
        Objects.requireNonNull(base);
        WidgetRemoteViews view = null;
        if (cellData != null) {
            view = new WidgetRemoteViews(base, R.layout.appwidget_app_box_grid_cell);
            HashMap map = new HashMap();
            ParentLayoutHolder parentLayout = new CellLayoutBinder(view, R.id.cell_parent_layout);
            map.put(R.id.cell_parent_layout, parentLayout);
            ImageViewBinder img = new ImageViewBinder(view, R.id.app_icon_img);
            map.put(R.id.app_icon_img, img);
            TextViewBinder nameTv = new TextViewBinder(view, R.id.app_name_tv);
            map.put(R.id.app_name_tv, nameTv);
            img.setBitmap(cellData.icon);
            img.setSize(iconSize);
            nameTv.setText(cellData.name);
            nameTv.remoteViews.setTextColor(nameTv.viewId, textColor);
            // The text size is applied in scaled pixels, so it follows the user's font scale.
            nameTv.remoteViews.setTextViewTextSize(nameTv.viewId, TypedValue.COMPLEX_UNIT_SP, textSize);
            nameTv.setVisibility(showName ? View.VISIBLE : View.GONE);
            // Items without a package name open the widget's design screen through a pending
            // intent. Any other item's click gets an intent carrying the package name under the
            // extra "pkg".
            if (TextUtils.isEmpty(cellData.packageName)) {
                parentLayout.setOnClickPendingIntent(base.getDesignPendingIntent());
            } else {
                parentLayout.setOnClickIntent(new Intent().putExtra("pkg", cellData.packageName));
            }
        } else if (appList.size() == 0) {
            view = new WidgetRemoteViews(base, R.layout.appwidget_app_box_grid_cell_unset);
            HashMap map = new HashMap();
            ParentLayoutHolder parentLayout = new ParentLayoutBinder(view, R.id.parent_layout);
            map.put(R.id.parent_layout, parentLayout);
            parentLayout.setOnClickPendingIntent(base.getDesignPendingIntent());
        }
        return view;
    }
}
