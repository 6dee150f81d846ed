/*
 * Builds one RemoteViews cell per calendar day for a widget list. Each call creates a fresh
 * CalendarCellHolder, fills the day and lunar texts with the colors and sizes fixed in the
 * constructor, and highlights the current day. A null item yields null instead of a cell.
 */
package unnamed;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;


public final class CalendarCellViews implements CellListView.CellViewFactory {
    public final WidgetBase widget;
    public final int dayTextColor;
    public final int dayTextSize;
    public final int weekTextColor;
    public final boolean showWeek;
    public final int weekTextSize;

    public CalendarCellViews(
            WidgetBase widget,
            int dayTextColor,
            int dayTextSize,
            int weekTextColor,
            boolean showWeek,
            int weekTextSize
    ) {
        this.widget = widget;
        this.dayTextColor = dayTextColor;
        this.dayTextSize = dayTextSize;
        this.weekTextColor = weekTextColor;
        this.showWeek = showWeek;
        this.weekTextSize = weekTextSize;
    }

    @Override
    public final RemoteViews createRemoteViews(int index, Object item) {
        CalendarDayItem day = (CalendarDayItem) item;
        WidgetRemoteViews views;
        if (day == null) {
            views = null;
        } else {
            CalendarCellHolder holder = CalendarCellHolder.create(widget);
            holder.dayText.setText(day.dayText);
            RemoteViewsWrapper dayTextView = holder.dayText;
            dayTextView.remoteViews.setTextColor(dayTextView.viewId, dayTextColor);
            // The size is applied in sp units, so the stored number follows the user's font scale.
            dayTextView.remoteViews.setTextViewTextSize(dayTextView.viewId, TypedValue.COMPLEX_UNIT_SP, dayTextSize);
            holder.subText.setText(day.lunarText);
            RemoteViewsWrapper subTextView = holder.subText;
            subTextView.remoteViews.setTextColor(subTextView.viewId, dayTextColor);
            subTextView.remoteViews.setTextViewTextSize(subTextView.viewId, TypedValue.COMPLEX_UNIT_SP, weekTextColor);
            // GONE rather than INVISIBLE, so a hidden sub text takes no layout space.
            holder.subText.setVisibility(showWeek ? View.VISIBLE : View.GONE);
            // Only a day inside the displayed month that is also today gets the highlight; a
            // spill-over cell carrying today's date stays plain.
            if (day.inMonth && DateUtils.isToday(day.time)) {
                // 今天：背景用不透明色加原透明度，文字用对比色
                int textColor = ColorHelper.getContrastColor(weekTextSize);
                ImageItem todayBg = holder.todayBg;
                // The filter takes the RGB of the color held in weekTextSize at full opacity and
                // moves its alpha into the image alpha. For example, 0x80FF0000 gives the filter
                // 0xFFFF0000 and an image alpha of 0x80, which is 128.
                todayBg.setColorFilter(0xff000000 | weekTextSize);
                todayBg.setImageAlpha(Color.alpha(weekTextSize));
                holder.dayText.setTextColor(textColor);
                holder.subText.setTextColor(textColor);
            } else {
                // Every other day sets alpha 0, which leaves the background image invisible.
                holder.todayBg.setImageAlpha(0);
            }
            views = holder.root;
        }
        return views;
    }
}
