/*
 * Builds the RemoteViews for one calendar day cell in a list-style app widget. The constructor
 * fixes the colour, both text sizes, subtitle visibility and settings shared by every cell.
 * createRemoteViews applies them to a fresh CalendarCellHolder per item and adds the today
 * highlight from the stored colour.
 */
package unnamed;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.jalnezo.widget.calendar.CalendarHolidayWidget;

public final class HolidayViewBinder implements CellListView.CellViewFactory {

    public final CalendarHolidayWidget widget;
    public final int textColor;
    public final int firstTextSize;
    public final int secondTextSize;
    public final boolean visible;
    public final PrefStore settings;

    public HolidayViewBinder(CalendarHolidayWidget widget, int textColor, int firstTextSize, int secondTextSize, boolean visible, PrefStore settings) {
        this.widget = widget;
        this.textColor = textColor;
        this.firstTextSize = firstTextSize;
        this.secondTextSize = secondTextSize;
        this.visible = visible;
        this.settings = settings;
    }

    @Override
    public final RemoteViews createRemoteViews(int appWidgetId, Object data) {
        CalendarDayItem info = (CalendarDayItem) data;
        // A null item yields null instead of a cell.
        if (info == null) {
            return null;
        }
        CalendarCellHolder views = CalendarCellHolder.create(widget);
        views.dayText.setText(info.dayText);
        views.dayText.remoteViews.setTextColor(views.dayText.viewId, textColor);
        // Sizes are read as sp, e.g. firstTextSize 14 gives 14sp text.
        views.dayText.remoteViews.setTextViewTextSize(views.dayText.viewId, TypedValue.COMPLEX_UNIT_SP, firstTextSize);
        views.subText.setText(info.lunarText);
        views.subText.remoteViews.setTextColor(views.subText.viewId, textColor);
        views.subText.remoteViews.setTextViewTextSize(views.subText.viewId, TypedValue.COMPLEX_UNIT_SP, secondTextSize);
        // A hidden subtitle takes no space.
        views.subText.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The highlight applies only to items flagged inMonth whose date falls on the current
        // day.
        if (info.inMonth && DateUtils.isToday(info.time)) {
            // The stored colour is read twice, once as the tint and once for its alpha channel,
            // which is applied separately, e.g. a colour with alpha byte 0x80 gives alpha 128.
            views.todayBg.setTint(BubbleLeftColorItem.readColor(settings, -16777216, 128));
            views.todayBg.setAlpha(Color.alpha(BubbleLeftColorItem.readColor(settings, -16777216, 128)));
        } else {
            // Alpha 0 hides the highlight on every other day while the view keeps its place.
            views.todayBg.setAlpha(0);
        }
        return views.root;
    }
}
