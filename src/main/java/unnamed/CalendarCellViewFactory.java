/*
 * Builds the RemoteViews of one day cell for a 2x2 calendar widget: the item from the list is read
 * as a CalendarDayItem, and a cell is inflated with its day text, text size and colours. A day in
 * the shown month that is today gets a tinted background and contrasting text. Every other day
 * gets a hidden background and a weekday or weekend text colour. A null item yields null views.
 */
package unnamed;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.calendar.CalendarApple2x2Widget;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class CalendarCellViewFactory implements CellListView.CellViewFactory {

  public final CalendarApple2x2Widget widget;
  public final int textSize;
  public final int todayColor;
  public final int weekendColor;
  public final int weekdayColor;

  public CalendarCellViewFactory(CalendarApple2x2Widget widget, int textSize, int todayColor, int weekendColor, int weekdayColor) {
    this.widget = widget;
    this.textSize = textSize;
    this.todayColor = todayColor;
    this.weekendColor = weekendColor;
    this.weekdayColor = weekdayColor;
  }

  @Override
  public final RemoteViews createRemoteViews(int position, Object o) {
    int textSize = this.textSize;
    int todayColor = this.todayColor;
    int weekendColor = this.weekendColor;
    int weekdayColor = this.weekdayColor;
    // An item of another type fails here with ClassCastException; position plays no part in the
    // result.
    CalendarDayItem day = (CalendarDayItem) o;
    Objects.requireNonNull(widget);
    WidgetRemoteViews views;
    if (day == null) {
      views = null;
    } else {
      views = new WidgetRemoteViews(widget, R.layout.appwidget_calendar_apple_2x2_cell);
      HashMap<Integer, Object> items = new HashMap<>();
      ParentLayoutHolder parentLayout = new ParentLayoutHolder(views, R.id.parent_layout);
      items.put(R.id.parent_layout, parentLayout);
      ImageItem dayBg = new ImageItem(views, R.id.calendar_day_bg_img);
      items.put(R.id.calendar_day_bg_img, dayBg);
      TextHolder dayText = new TextHolder(views, R.id.calendar_day_tv);
      items.put(R.id.calendar_day_tv, dayText);
      dayText.setText(day.dayText);
      dayText.setTextSize(1, textSize);
      if (day.inMonth && DateUtils.isToday(day.time)) {
        dayText.setTextColor(ColorHelper.contrastColor(ColorHelper.normalizeColor(todayColor)));
        // OR with 0xff000000 makes the filter opaque while the alpha byte goes to setImageAlpha
        // instead; e.g. 0x80FF0000 tints with 0xFFFF0000 at image alpha 128.
        dayBg.setColorFilter(0xff000000 | todayColor);
        dayBg.setImageAlpha(Color.alpha(todayColor));
      } else {
        Date date = new Date(day.time);
        Calendar calendar = Calendar.getInstance(CalendarConfig.zone);
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
        calendar.get(Calendar.SECOND);
        // 0 为周日，6 为周六
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday and Saturday take weekendColor; e.g. a Wednesday has DAY_OF_WEEK 4, so weekday 3
        // and weekdayColor.
        if (weekday != 0 && weekday != 6) {
          // Set on the RemoteViews directly, so the colour is used as given, without the normalize
          // and contrast step of the today branch.
          dayText.remoteViews.setTextColor(dayText.viewId, weekdayColor);
        } else {
          dayText.remoteViews.setTextColor(dayText.viewId, weekendColor);
        }
        // Alpha 0 hides the background, so only today's cell shows one.
        dayBg.setImageAlpha(0);
      }
    }
    return views;
  }
}
