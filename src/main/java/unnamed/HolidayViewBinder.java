package unnamed;

import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.jalnezo.widget.calendar.CalendarHolidayWidget;

public final class HolidayViewBinder implements RemoteListAdapter.ItemViewFactory {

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
    public final RemoteViews createViews(int appWidgetId, Object data) {
        // A null item gives no row view at all instead of an empty one.
        HolidayInfo info = (HolidayInfo) data;
        if (info == null) {
            return null;
        }
        HolidayItemViews views = HolidayItemViews.inflate(widget);
        views.titleText.setText(info.title);
        views.titleText.remoteViews.setTextColor(views.titleText.viewId, textColor);
        // unit 2 is TypedValue.COMPLEX_UNIT_SP
        views.titleText.remoteViews.setTextViewTextSize(views.titleText.viewId, 2, firstTextSize);
        views.subtitleText.setText(info.subtitle);
        views.subtitleText.remoteViews.setTextColor(views.subtitleText.viewId, textColor);
        views.subtitleText.remoteViews.setTextViewTextSize(views.subtitleText.viewId, 2, secondTextSize);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden subtitle takes no space.
        views.subtitleText.setVisibility(visible ? 0 : 8);
        // The highlight applies only to items flagged markToday whose date falls on the current
        // day.
        if (info.markToday && DateUtils.isToday(info.dateMillis)) {
            // Colour and alpha come from the bubble settings, with the second arguments passed as
            // fallbacks.
            views.highlightView.setColor(BubbleLeftColorItem.getColor(settings, -16777216));
            views.highlightView.setAlpha(BubbleLeftColorItem.getAlpha(settings, 128));
        } else {
            // Fully transparent on every other row, so no highlight shows.
            views.highlightView.setAlpha(0);
        }
        return views.root;
    }
}
