/*
 * Renders a month-calendar app widget. Each day cell shows the day number, an optional lunar
 * label, a marker when the to-do count for that day is non-zero, and a highlight for today. The
 * displayed year and month live in layoutHelper under KEY_YEAR and KEY_MONTH. The month buttons
 * and the title rewrite those values and call finishRefresh, and createLayout and
 * CalendarAdapter.getItems then read them to rebuild the header and the cells. onSave registers a
 * date-change receiver and onDestroy unregisters it, after deleting this instance's to-do rows.
 * delayedTaskRunner.enabled decides whether clicks come back as plain intents to onNotify and
 * onBroadcast or open the SDK fragments directly.
 */
package com.jalnezo.widget.todo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoCardCalendarBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarStyleTabs;
import unnamed.CalendarDayItem;
import unnamed.CalendarHelper;
import unnamed.CalendarTodoFragment;
import unnamed.ClickHelper;
import unnamed.ColorHelper;
import unnamed.DateInfo;
import unnamed.DayTodoFragment;
import unnamed.ConfigListAdapter;
import unnamed.DesignPageAnnotation;
import unnamed.AppSizeSlider;
import unnamed.AppRadiusSlider;
import unnamed.BubbleLeftColorItem;
import unnamed.ReceiverRegistry;
import unnamed.TextColorSetting;
import unnamed.PrefStore;
import unnamed.SerialViewsFactory;
import unnamed.TabPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(CalendarStyleTabs.class)
@WidgetInfo(needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 17,
        searchId = 1017,
        widgetName = "清单日历",
        widgetDescription = "")
public class CardCalendarWidget extends WidgetBase {

    public CardCalendarWidget(Context context, int serialId) {
        super(context, serialId);
    }

    @Override
    public void onSave(PrefStore extras) {
        // Listens for ACTION_DATE_CHANGED so that the today highlight and the counts are redrawn
        // when the day rolls over. The matching unregister is in onDestroy.
        IntentFilter dateChangedFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(dateChangedFilter, dateChangedReceiver);
    }

    @Override
    public void onNotify(Context context, Intent intent, int viewIndex, int sourceId, int type) {
        // Day-cell clicks arrive here only when createItemView bound a plain intent carrying the
        // cell's millis in the time extra.
        if (sourceId == R.id.parent_layout) {
            // 没有日期时不处理
            long time = intent.getLongExtra("time", -1);
            // getLongExtra falls back to -1 when no time extra is present. Such clicks are dropped
            // instead of opening DayTodoFragment without a day.
            if (time == -1) {
                return;
            }
            SDKFunctionActivity.launchFragment(this, context, DayTodoFragment.class, intent);
        }
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int sourceId) {
        if (sourceId == R.id.calendar_event_count_tv) {
            SDKFunctionActivity.launchFragment(this, context, CalendarTodoFragment.class, intent);
        } else if (sourceId == R.id.calendar_month_down_btn) {
            // 上一个月
            Calendar instance = Calendar.getInstance();
            // The day is pinned to 10 before the stored month is applied, so setting MONTH never
            // overflows. For example, on the 31st, setting MONTH to February would normalise to
            // early March, and the step would then land one month off.
            instance.set(Calendar.DAY_OF_MONTH, 10);
            instance.set(Calendar.YEAR, layoutHelper.getInt(KEY_YEAR, instance.get(Calendar.YEAR)));
            instance.set(Calendar.MONTH, layoutHelper.getInt(KEY_MONTH, instance.get(Calendar.MONTH)));
            // add carries across year boundaries. January (0) minus one month becomes December
            // (11) with YEAR decremented, and both fields are stored back.
            instance.add(Calendar.MONTH, -1);

            layoutHelper.putInt(KEY_YEAR, instance.get(Calendar.YEAR));
            layoutHelper.putInt(KEY_MONTH, instance.get(Calendar.MONTH));

            // The new year and month are written before finishRefresh, because the rebuild reads
            // them from layoutHelper.
            finishRefresh();
        } else if (sourceId == R.id.current_day_tv) {
            // 回到当前月份
            Calendar instance = Calendar.getInstance();
            // Only YEAR and MONTH of the real current date are stored. The pinned day is never
            // persisted.
            instance.set(Calendar.DAY_OF_MONTH, 10);
            layoutHelper.putInt(KEY_YEAR, instance.get(Calendar.YEAR));
            layoutHelper.putInt(KEY_MONTH, instance.get(Calendar.MONTH));

            finishRefresh();
        } else if (sourceId == R.id.calendar_month_up_btn) {
            // 下一个月
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.DAY_OF_MONTH, 10);
            instance.set(Calendar.YEAR, layoutHelper.getInt(KEY_YEAR, instance.get(Calendar.YEAR)));
            instance.set(Calendar.MONTH, layoutHelper.getInt(KEY_MONTH, instance.get(Calendar.MONTH)));
            instance.add(Calendar.MONTH, 1);

            layoutHelper.putInt(KEY_YEAR, instance.get(Calendar.YEAR));
            layoutHelper.putInt(KEY_MONTH, instance.get(Calendar.MONTH));

            finishRefresh();
        } else if (sourceId == R.id.empty_layout) {
            // empty_layout is the calendar list's empty view (set in createLayout), so tapping it
            // refreshes the widgets.
            UsageStatsUtils.refreshWidgets();
        }
    }

    @Override
    public TabPage createTab(String tabName) {
        // tabName is not consulted. Every tab gets a fresh calendar factory.
        return new CalendarAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清除数据库，释放数据
        WidgetTodoDatabase.getInstance().todoDao().deleteByTag(serialId);
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    /**
     * Held in a field so that the exact same receiver object is passed to register in onSave and
     * to unregister in onDestroy.
     */
    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 日期变化时刷新
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {

                finishRefresh();
            }
        }
    };

    @Override
    public View createView(WidgetContext holder) {
        // Applies the same remote layout to a real View and fills calendar_list directly through
        // ConfigListAdapter. It uses the CalendarAdapter that also serves the remote list, so both
        // show the same cells.
        View layout = createLayout(holder).apply(holder.context, null);
        AppwidgetTodoCardCalendarBinding binding = AppwidgetTodoCardCalendarBinding.bind(layout);

        CalendarAdapter calendarAdapter = new CalendarAdapter();
        ConfigListAdapter<CalendarDayItem> adapter = new ConfigListAdapter<>(holder, calendarAdapter);
        adapter.setItems(calendarAdapter.getItems(holder));

        binding.calendarList.setAdapter(adapter);
        return layout;
    }

    @Override
    public View obtainView(WidgetContext holder) {
        // 小部件的预览
        ScalableImageView layout = new ScalableImageView(UsageStatsUtils.getContext());
        // The static preview image is cropped from the top centre, and night mode picks the dark
        // variant.
        layout.setScalableType(ScalableType.CENTER_TOP_CROP);
        if (holder.night) {
            layout.setImageResource(R.drawable.appwidget_todo_img_card_preview_night);
        } else {
            layout.setImageResource(R.drawable.appwidget_todo_img_card_preview);
        }
        return layout;
    }

    public class CalendarAdapter extends SerialViewsFactory<CalendarDayItem> {

        @Override
        public WidgetRemoteViews2 createItemView(WidgetContext holder, int position, CalendarDayItem t) {
            WidgetRemoteViews layout = new WidgetRemoteViews(CardCalendarWidget.this, R.layout.appwidget_todo_card_calendar_cell, position);
            int color = TextColorSetting.getColor(holder);
            // The day number's size comes from AppSizeSlider (default 14 dip), and the lunar
            // label's size is read through AppRadiusSlider (default 10 dip).
            int mainFontSize = AppSizeSlider.readSize(holder.extras, 14);
            int subFontSize = AppRadiusSlider.readRadius(holder.extras, 10);
            layout.setTextViewText(R.id.calendar_day_tv, t.dayText);
            layout.setTextViewText(R.id.calendar_lunar_tv, t.lunarText);
            layout.setTextViewTextSize(R.id.calendar_day_tv, TypedValue.COMPLEX_UNIT_DIP, mainFontSize);
            layout.setTextViewTextSize(R.id.calendar_lunar_tv, TypedValue.COMPLEX_UNIT_DIP, subFontSize);

            // show_lunar defaults to false, so the lunar line is GONE unless the setting was saved
            // as true.
            if (holder.extras.get("show_lunar", Boolean.class, false)) {
                // 显示农历
                layout.setViewVisibility(R.id.calendar_lunar_tv, View.VISIBLE);
            } else {
                // 不显示农历
                layout.setViewVisibility(R.id.calendar_lunar_tv, View.GONE);
            }

            // Padding cells have inMonth false and time 0, so only a real day of the shown month
            // can get the today highlight.
            if (t.inMonth && DateUtils.isToday(t.time)) {
                // 今天
                int contrastColor = ColorHelper.contrastColor(color);
                layout.setTextColor(R.id.calendar_day_tv, contrastColor);
                layout.setTextColor(R.id.calendar_lunar_tv, contrastColor);
                // The tint uses the stored colour's RGB with alpha forced to 0xFF, and the
                // colour's own alpha is applied through setImageAlpha instead. The stored alpha
                // therefore fades the whole background image rather than being mixed into the
                // tint.
                layout.setTintColor(R.id.calendar_day_bg_img, BubbleLeftColorItem.readColor(holder.extras, Color.BLACK, 128) | 0xFF000000);
                layout.setInt(R.id.calendar_day_bg_img, "setImageAlpha", Color.alpha(BubbleLeftColorItem.readColor(holder.extras, Color.BLACK, 128)));
            } else {
                // 其他日期
                layout.setTextColor(R.id.calendar_day_tv, color);
                layout.setTextColor(R.id.calendar_lunar_tv, color);
                // Other days keep the background view but make it fully transparent, so every cell
                // keeps the same layout.
                layout.setInt(R.id.calendar_day_bg_img, "setImageAlpha", 0); // 透明度
            }

            if (t.todoCount == 0) {
                layout.setViewVisibility(R.id.todo_flag_img, View.GONE);
            } else {
                layout.setViewVisibility(R.id.todo_flag_img, View.VISIBLE);
            }

            // 点击了某个日期
            if (AppWidgetCenter.instance.delayedTaskRunner.enabled) {
                // 传递点击的日期
                if (t.inMonth) {
                    // In delayed mode the click carries only the day's millis and is handled by
                    // onNotify, while padding cells get their click cleared.
                    layout.bindClickIntent(R.id.parent_layout, new Intent().putExtra("time", t.time));
                } else {
                    ClickHelper.clearClick(layout, R.id.parent_layout);
                }
            } else {
                if (t.inMonth) {
                    // Otherwise the click opens DayTodoFragment directly with the same time extra.
                    // Padding cells get an intent with action_null_event.
                    layout.bindClickIntent(R.id.parent_layout, SDKFunctionActivity.createFragmentIntent(DayTodoFragment.class).putExtra("time", t.time));
                } else {
                    layout.bindClickIntent(R.id.parent_layout, new Intent("action_null_event"));
                }
            }

            return layout;
        }

        @Override
        public List<CalendarDayItem> getItems(WidgetContext extra) {

            List<CalendarDayItem> result = new ArrayList<>();
            Calendar instance = Calendar.getInstance();
            // Same day pin as in onBroadcast, so the fallback year and month match those the
            // buttons would store.
            instance.set(Calendar.DAY_OF_MONTH, 10);
            // 当前显示的年份和月份
            int year = layoutHelper.getInt(KEY_YEAR, instance.get(Calendar.YEAR));
            int month = layoutHelper.getInt(KEY_MONTH, instance.get(Calendar.MONTH));

            int firstDayOfWeek = getFirstDayOfWeek(extra.extras);// 一周的第一天
            CalendarHelper calendarHelper = new CalendarHelper();
            // buildMonth takes a 1-based month, hence the month + 1 from Calendar's 0-based value.
            // A stored 0 (January) is passed as 1. The same firstDayOfWeek offset is used for the
            // header labels in createLayout, so columns and labels line up.
            List<DateInfo> dateList = calendarHelper.buildMonth(year, month + 1, firstDayOfWeek);

            for (int i = 0; i < dateList.size(); i++) {
                DateInfo dateInfo = dateList.get(i);
                // Null entries from buildMonth become blank cells with inMonth false, time 0 and
                // no to-do count.
                if (dateInfo != null) {
                    Calendar calendar = dateInfo.calendar;
                    long time = calendar.getTime().getTime();
                    // One database query runs per in-month day, using this widget's serialId and
                    // the day's millis.
                    long countItem = WidgetTodoDatabase.getInstance().todoDao().countByTagSince(serialId, time);
                    String lunarText = calendarHelper.lunarText(dateInfo.year, dateInfo.month, dateInfo.day);
                    result.add(new CalendarDayItem(String.valueOf(dateInfo.day), lunarText, time, (int) countItem, true));
                } else {
                    result.add(new CalendarDayItem("", "", 0L, 0, false));
                }
            }

            return result;
        }
    }

    /**
     * 一周第一天的偏移，从周一开始返回 1，否则返回 0
     */
    public final int getFirstDayOfWeek(PrefStore extra) {

        // Reads calendar_first_day, where missing or "sunday" gives 0, "monday" gives 1, and any
        // other value also falls back to 0.
        return "sunday".equals(extra.get("calendar_first_day", String.class, "sunday")) ? 0 :
                "monday".equals(extra.get("calendar_first_day", String.class, "sunday")) ? 1 : 0;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext holder) {

        PrefStore extras = holder.extras;
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_todo_card_calendar);
        layout.applyBackgroundFit(R.id.bg_img, holder, false);
        layout.applyPadding(R.id.parent_layout, holder);
        int color = TextColorSetting.getColor(holder);
        int mainFontSize = AppSizeSlider.readSize(extras, 14);
        layout.setTintColor(R.id.calendar_event_img, color);
        layout.setTextColor(R.id.calendar_event_count_tv, color);
        layout.setTintColor(R.id.calendar_month_down_btn, color);
        layout.setTextColor(R.id.current_day_tv, color);
        layout.setTintColor(R.id.calendar_month_up_btn, color);

        // The header shows status-1 rows over all rows for this serialId. For example, 3 rows with
        // status 1 out of 5 tagged rows reads "3/5 待办".
        long countItem = WidgetTodoDatabase.getInstance().todoDao().countByTag(serialId);
        long countFinish = WidgetTodoDatabase.getInstance().todoDao().countByTagAndStatus(serialId, 1);
        layout.setTextViewText(R.id.calendar_event_count_tv, String.format(Locale.getDefault(), "%d/%d 待办", countFinish, countItem));

        int firstDayOfWeek = getFirstDayOfWeek(extras);

        for (int i = 0; i < 7; i++) {
            // The names are rotated by the offset. With firstDayOfWeek 1, column 0 shows
            // weekDayNames[1] "一" and column 6 shows weekDayNames[(6 + 1) % 7] = weekDayNames[0]
            // "日".
            layout.setTextViewText(weekTextViewIds[i], weekDayNames[(i + firstDayOfWeek) % 7]);
            layout.setTextColor(weekTextViewIds[i], color);
            layout.setTextViewTextSize(weekTextViewIds[i], TypedValue.COMPLEX_UNIT_DIP, mainFontSize);
        }

        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.DAY_OF_MONTH, 10);
        int currentYear = layoutHelper.getInt(KEY_YEAR, instance.get(Calendar.YEAR));
        int currentMonth = layoutHelper.getInt(KEY_MONTH, instance.get(Calendar.MONTH));
        // The stored month is 0-based, so a stored 11 is shown as month 12.
        layout.setTextViewText(R.id.current_day_tv, String.format(Locale.getDefault(), "%d-%d", currentYear, (currentMonth + 1)));

        // The list is re-bound on every layout build, scrolled back to the top, and given
        // empty_layout as its empty view. notifyDataChanged then makes the cells come from
        // getItems again.
        layout.bindListAdapter(R.id.calendar_list, "calendar");
        layout.setScrollPosition(R.id.calendar_list, 0);
        layout.setEmptyView(R.id.calendar_list, R.id.empty_layout);
        notifyDataChanged(R.id.calendar_list);

        // These blank intents carry no data. The matching branches in onBroadcast are keyed on
        // these view ids.
        layout.bindClickIntent(R.id.calendar_month_down_btn, new Intent());
        layout.bindClickIntent(R.id.current_day_tv, new Intent());
        layout.bindClickIntent(R.id.calendar_month_up_btn, new Intent());
        layout.bindClickIntent(R.id.empty_layout, new Intent());
        // In delayed mode the root and the count text report back as plain intents. Otherwise the
        // root opens the design page and the count text opens CalendarTodoFragment directly.
        if (AppWidgetCenter.instance.delayedTaskRunner.enabled) {
            layout.bindClickIntent(R.id.parent_layout, new Intent());
            layout.bindClickIntent(R.id.calendar_event_count_tv, new Intent());
        } else {
            layout.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            layout.bindClickIntent(R.id.calendar_event_count_tv, SDKFunctionActivity.createFragmentIntent(CalendarTodoFragment.class));
        }

        return layout;
    }

    // 星期标题的视图 ID
    public static int[] weekTextViewIds = new int[]{
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7,
    };
    /**
     * Sunday-first names, indexed 0 to 6, and rotated by firstDayOfWeek in createLayout.
     */
    public static String[] weekDayNames = new String[]{
            "日",
            "一",
            "二",
            "三",
            "四",
            "五",
            "六",
    };

    /**
     * Keys in layoutHelper for the displayed year and Calendar's 0-based month. When absent, the
     * current month is shown.
     */
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
}
