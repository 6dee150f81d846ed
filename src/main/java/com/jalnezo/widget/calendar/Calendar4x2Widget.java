/*
 * Builds a 4x2 calendar widget that shows a weekday header, the current month's day grid, a faint
 * two-digit month number and a panel listing events from the chosen calendar source. createLayout
 * assembles the whole RemoteViews tree on each refresh, reading style and source settings from the
 * widget extras and querying events only when calendar permission is granted. Two triggers call
 * finishRefresh: a date-changed receiver registered in onSave, and a ContentObserver on the
 * resolved source. onDestroy releases both. refreshAll creates the observer later if permission
 * was missing when onSave ran.
 */
package com.jalnezo.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.utils.ToastUtils;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AppRadiusSlider;
import unnamed.AppSizeSlider;
import unnamed.BooleanSetting;
import unnamed.BubbleLeftColorItem;
import unnamed.CalendarDayItem;
import unnamed.CalendarCellViews;
import unnamed.DateInfo;
import unnamed.CalendarDesignPage;
import unnamed.CalendarEvent;
import unnamed.CellListView;
import unnamed.CalendarAccess;
import unnamed.CalendarHelper;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.FirstDayOfWeekSetting;
import unnamed.LayoutHolder;
import unnamed.ParentLayoutHolder;
import unnamed.PermissionPlaceholder;
import unnamed.ReceiverRegistry;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.SettingsLauncher;
import unnamed.SquareGravityFeature2;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(CalendarDesignPage.class)
@WidgetInfo(widgetName = "日历日程#2", widgetDescription = "", previewHeight = 2, previewWidth = 4, widgetId = 97, tags = {"日历", "事件", "日程"}, searchId = 1097, previewViewApi = 24
)
public class Calendar4x2Widget extends WidgetBase {
    // Header labels indexed as (column + startDay) % 7, so index 0 fills the first column when
    // startDay is 0 and the last column when it is 1.
    public static String[] weekdayLabels = {"日", "一", "二", "三", "四", "五", "六"};
    // Header TextView ids in left-to-right column order; index i here pairs with the rotated label
    // chosen for column i in createLayout.
    public static int[] weekTextViewIds = {R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7};
    // Registered in onSave and unregistered in onDestroy; on a date change it calls finishRefresh
    // so the grid, the month number and the event list move to the new day.
    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast whose action is not ACTION_DATE_CHANGED is ignored.
            if(Intent.ACTION_DATE_CHANGED.equals(intent.getAction()))
                Calendar4x2Widget.this.finishRefresh();
        }
    };

    // Stays null until calendar permission is present in onSave or refreshAll; refreshAll treats a
    // non-null value as already registered, and onDestroy unregisters only when it is non-null.
    public ContentObserver contentObserver;

    public Calendar4x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int action) {
        // Without permission the tap opens the design page's calendar tab and shows a toast
        // instead of launching an app; with permission it tries the calendar app and shows a toast
        // only if that launch reports failure.
        if(!CalendarAccess.hasPermission(context)) {
            openEditorTab(context, this.context.getString(R.string.design_calendar));
            ToastUtils.show(R.string.calendar_permissions_are_not_authorized);
        } else {
            boolean r = SettingsLauncher.openCalendarApp(context);
            if(!r) ToastUtils.show(R.string.open_calendar_app_fail);
        }
    }

    @Override
    public void onSave(PrefStore extras) {
        // The date receiver is registered whether or not permission is granted, because the grid
        // needs a daily redraw even when no events can be read.
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(filter, dateChangedReceiver);

        // The observer is only created when permission exists; otherwise contentObserver stays
        // null and refreshAll repeats this setup on a later refresh.
        if(CalendarAccess.hasPermission(context)) {
            contentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                    Calendar4x2Widget.this.finishRefresh();
                }
            };

            ExtrasJson e0 = loadWidgetSettings();
            // Same key, default "mfr" and resolveSource step that createLayout uses for its query,
            // so the observer watches the source the event panel is built from.
            String text = e0.get("calendar_data_source", String.class, "mfr");
            String source = CalendarAccess.resolveSource(text);

            CalendarAccess.registerObserver(context, source, false, contentObserver);
        }
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then this widget's own receiver and observer are
        // released.
        super.onDestroy();

        ReceiverRegistry.instance.unregister(dateChangedReceiver);
        if(contentObserver != null)
            CalendarAccess.unregisterObserver(context, contentObserver);
    }

    @Override
    public View obtainView(WidgetContext config) {
        ScalableImageView view = new ScalableImageView(UsageStatsUtils.getContext());
        // CENTER_TOP_CROP fills the view and keeps the top edge of the preview image, cropping
        // from the bottom or sides.
        view.setScalableType(ScalableType.CENTER_TOP_CROP);
        // The preview drawable follows config.night, so light and dark previews are chosen by the
        // same flag that createLayout uses for colours.
        int resId = config.night ? R.drawable.appwidget_calendar_4x2_preview_night : R.drawable.appwidget_calendar_4x2_preview;
        view.setImageResource(resId);

        return view;
    }

    @Override
    public void refreshAll() {
        super.refreshAll();

        // Covers permission granted after onSave: the observer is built and registered here once,
        // and the null check keeps later refreshes from registering a second one.
        if(contentObserver == null) {
            if(CalendarAccess.hasPermission(context)) {
                contentObserver = new ContentObserver(new Handler()) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        Calendar4x2Widget.this.finishRefresh();
                    }
                };

                ExtrasJson e0 = loadWidgetSettings();
                String sv = e0.get("calendar_data_source", String.class, "mfr");
                String source = CalendarAccess.resolveSource(sv);

                CalendarAccess.registerObserver(context, source, false, contentObserver);
            }
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext config) {
        ExtrasJson extras = config.extras;

        // Writes a colour into extras in night mode; it runs before readColor below, so that read
        // sees the extras after this write.
        if(config.night) BubbleLeftColorItem.saveColor(extras, 0xDC4D0E, 0xE6);
        final int widgetColor = ColorUtils.getTextColor(config);
        // Keeps the text colour's RGB and lowers alpha to 0x99 (153) when it is more opaque than
        // that; for example 0xFF333333 becomes 0x99333333, while 0x80333333 (alpha 128) is used
        // unchanged.
        int secondaryColor = Color.alpha(widgetColor) > 153 ?
                ((widgetColor & 0x00FFFFFF) | 0x99000000) : widgetColor;

        // Colour used for the grid cells and for the "more events" line; the default alpha 230
        // equals the 0xE6 written in night mode.
        int moreColor = BubbleLeftColorItem.readColor(extras, 0xDC4D0E, 230);

        WidgetRemoteViews view = new WidgetRemoteViews(this, R.layout.appwidget_calendar_4x2);
        // Holders for views of the main layout, keyed by view id; the helpers below receive this
        // map when they bind a view.
        HashMap<Integer, RemoteViewsWrapper> map = new HashMap<>();

        RootHolder holderMain = new RootHolder(view, R.id.parent_layout);
        // The root holder and the background image are bound together; later this root gets
        // gravity, the default background and the click handling.
        WidgetBackgroundView backgroundView = TextBuilder.bindBackground(R.id.parent_layout, map, holderMain, view, R.id.bg_img);
        map.put(R.id.bg_img, backgroundView);

        // 日程列表
        ParentLayoutHolder eventHolder = new ParentLayoutHolder(view, R.id.calendar_event_layout);
        map.put(R.id.calendar_event_layout, eventHolder);

        // 日程条目
        HashMap<Integer, RemoteViewsWrapper> eventItemMap = new HashMap<>();
        // eventItemMap keeps the holders for the event rows inside the main layout apart from the
        // holders in map.
        LayoutHolder eventItemsHolder = new LayoutHolder(view, R.id.parent_layout);
        eventItemMap.put(R.id.parent_layout, eventItemsHolder);

        TextHolder eventTitle1 = new TextHolder(view, R.id.item_title1);
        eventItemMap.put(R.id.item_title1, eventTitle1);

        // Built inside out: the point wrapper is bound first, its result goes into the time
        // binding and that result into the title binding, so each call receives the holder of the
        // previous id and returns one for the next id.
        TextHolder eventTitle2 = TextBuilder.bindTitleText(R.id.item_time1, eventItemMap,
                TextBuilder.bindTimeText(R.id.item_point1, eventItemMap,
                        TextBuilder.bindPointImage(R.id.item_point_wrap1, eventItemMap, new RootHolder(view, R.id.item_point_wrap1), view, R.id.item_point1),
                        view, R.id.item_time1),
                view, R.id.item_title2);
        eventItemMap.put(R.id.item_title2, eventTitle2);

        TextHolder eventTitle3 = TextBuilder.bindTitleText(R.id.item_time2, eventItemMap,
                TextBuilder.bindTimeText(R.id.item_point2, eventItemMap,
                        TextBuilder.bindPointImage(R.id.item_point_wrap2, eventItemMap, new RootHolder(view, R.id.item_point_wrap2), view, R.id.item_point2),
                        view, R.id.item_time2),
                view, R.id.item_title3);
        eventItemMap.put(R.id.item_title3, eventTitle3);

        // The third point is bound under the item_point_wrap id, matching the wrapper id used for
        // the third point in the three-or-more layout below.
        WidgetBackgroundView eventPoint3 = TextBuilder.bindPointImage(R.id.item_point_wrap, eventItemMap, new RootHolder(view, R.id.item_point_wrap), view, R.id.item_point3);
        eventItemMap.put(R.id.item_point3, eventPoint3);

        // 星期
        WidgetBackgroundView weekBackground = TextBuilder.bindBackground(R.id.calendar_layout, map, new RootHolder(view, R.id.calendar_layout), view, R.id.week_bg_layout);
        map.put(R.id.week_bg_layout, weekBackground);

        LayoutHolder weekHolder = new LayoutHolder(view, R.id.week_layout);
        map.put(R.id.week_layout, weekHolder);

        // The innermost call starts with week_tv_1 and each outer call moves to the next id,
        // ending at month_tv; only this outermost result is put into map here, and it is the
        // holder styled as the month number.
        TextHolder monthTV = TextBuilder.bindTextChain(R.id.week_tv_7, map,
                TextBuilder.bindTextChain(R.id.week_tv_6, map,
                        TextBuilder.bindTextChain(R.id.week_tv_5, map,
                                TextBuilder.bindTextChain(R.id.week_tv_4, map,
                                        TextBuilder.bindTextChain(R.id.week_tv_3, map,
                                                TextBuilder.bindTextChain(R.id.week_tv_2, map,
                                                        TextBuilder.bindTextChain(R.id.week_tv_1, map, new TextHolder(view, R.id.week_tv_1), view, R.id.week_tv_2),
                                                        view, R.id.week_tv_3),
                                                view, R.id.week_tv_4),
                                        view, R.id.week_tv_5),
                                view, R.id.week_tv_6),
                        view, R.id.week_tv_7),
                view, R.id.month_tv);
        map.put(R.id.month_tv, monthTV);

        // 日历
        ParentLayoutHolder calendarLayout = new ParentLayoutHolder(view, R.id.wrap_calendar);
        map.put(R.id.wrap_calendar, calendarLayout);

        // 其他
        WidgetRemoteViews view1 = null;
        // Falls back to TOP|LEFT when no gravity is saved in extras.
        holderMain.setGravity(SquareGravityFeature2.readGravityOr(extras, Gravity.TOP|Gravity.LEFT));
        backgroundView.applyDefaultBackground(config);

        // Without permission the event panel becomes a placeholder telling the user calendar
        // access is not granted, drawn in the main text colour.
        if(!CalendarAccess.hasPermission(context)) {
            // 未授权
            PermissionPlaceholder placeholder = PermissionPlaceholder.create(this);
            placeholder.text.setText(context.getString(R.string.calendar_permissions_are_not_authorized));
            placeholder.text.setTextColor(widgetColor);

            view1 = placeholder.views;
        } else {
            // 授权
            String source = extras.get("calendar_data_source", String.class, "mfr");
            String _source = CalendarAccess.resolveSource(source);

            // Queried from the same resolved source that the observer watches, so a change there
            // refreshes exactly this list.
            List<CalendarEvent> events = CalendarAccess.queryEvents(context, _source);

            // The layout is chosen by event count: 0 shows a "no events today" line, 1 and 2 show
            // that many title/time rows, and the default covers three or more by showing two rows
            // plus a count of the rest.
            switch(events.size()) {
                case 0:
                    WidgetRemoteViews itemView0 = new WidgetRemoteViews(this, R.layout.appwidget_calendar_4x2_item_0);
                    HashMap<Integer, RemoteViewsWrapper> itemMap0 = new HashMap<>();

                    RemoteViewsWrapper itemHolder0 = new LayoutHolder(itemView0, R.id.parent_layout);
                    itemMap0.put(itemHolder0.viewId, itemHolder0);

                    TextHolder itemTitle10 = new TextHolder(itemView0, R.id.item_title1);
                    itemMap0.put(itemTitle10.viewId, itemTitle10);

                    itemTitle10.setText(context.getString(R.string.today_not_event));
                    itemTitle10.setTextColor(widgetColor);

                    view1 = itemView0;
                    break;
                case 1:
                    WidgetRemoteViews itemView1 = new WidgetRemoteViews(this, R.layout.appwidget_calendar_4x2_item_1);
                    HashMap<Integer, RemoteViewsWrapper> itemMap1 = new HashMap<>();

                    ParentLayoutHolder itemHolder1 = new ParentLayoutHolder(itemView1, R.id.parent_layout);
                    itemMap1.put(itemHolder1.viewId, itemHolder1);

                    RootHolder itemRoot1 = new RootHolder(itemView1, R.id.item_1_layout);
                    itemMap1.put(itemRoot1.viewId, itemRoot1);

                    // Titles use the full text colour and times use secondaryColor, the dimmed
                    // alpha variant.
                    TextHolder itemTitle11 = new TextHolder(itemView1, R.id.item_title1);
                    itemMap1.put(itemTitle11.viewId, itemTitle11);

                    WidgetBackgroundView pointView11 = TextBuilder.bindBackground(R.id.item_point_wrap, itemMap1, new RootHolder(itemView1, R.id.item_point_wrap), itemView1, R.id.item_point);
                    itemMap1.put(pointView11.viewId, pointView11);

                    TextHolder itemTime11 = new TextHolder(itemView1, R.id.item_time1);
                    itemMap1.put(itemTime11.viewId, itemTime11);

                    itemTitle11.setText(events.get(0).getDisplayTitle());
                    itemTitle11.setTextColor(widgetColor);
                    itemTime11.setText(events.get(0).getTimeRangeText());
                    itemTime11.setTextColor(secondaryColor);

                    view1 = itemView1;
                    break;
                case 2:
                    WidgetRemoteViews itemView2 = new WidgetRemoteViews(this, R.layout.appwidget_calendar_4x2_item_2);
                    HashMap<Integer, RemoteViewsWrapper> itemMap2 = new HashMap<>();

                    RemoteViewsWrapper itemHolder2 = new LayoutHolder(itemView2, R.id.parent_layout);
                    itemMap2.put(itemHolder2.viewId, itemHolder2);

                    TextHolder itemTitle21 = new TextHolder(itemView2, R.id.item_title1);
                    itemMap2.put(itemTitle21.viewId, itemTitle21);

                    WidgetBackgroundView pointView21 = TextBuilder.bindBackground(R.id.item_point_wrap1, itemMap2, new RootHolder(itemView2, R.id.item_point_wrap1), itemView2, R.id.item_point1);
                    itemMap2.put(pointView21.viewId, pointView21);

                    // itemTime21 is not put into itemMap2 directly; it is handed to bindTextChain
                    // together with the map while item_title2 is bound.
                    TextHolder itemTime21 = new TextHolder(itemView2, R.id.item_time1);

                    TextHolder itemTitle22 = TextBuilder.bindTextChain(R.id.item_time1, itemMap2, itemTime21, itemView2, R.id.item_title2);
                    itemMap2.put(itemTitle22.viewId, itemTitle22);

                    WidgetBackgroundView pointView22 = TextBuilder.bindBackground(R.id.item_point_wrap2, itemMap2, new RootHolder(itemView2, R.id.item_point_wrap2), itemView2, R.id.item_point2);
                    itemMap2.put(pointView22.viewId, pointView22);

                    TextHolder itemTime22 = new TextHolder(itemView2, R.id.item_time2);
                    itemMap2.put(itemTime22.viewId, itemTime22);

                    itemTitle21.setText(events.get(0).getDisplayTitle());
                    itemTitle21.setTextColor(widgetColor);
                    itemTime21.setText(events.get(0).getTimeRangeText());
                    itemTime21.setTextColor(secondaryColor);
                    itemTitle22.setText(events.get(1).getDisplayTitle());
                    itemTitle22.setTextColor(widgetColor);
                    itemTime22.setText(events.get(1).getTimeRangeText());
                    itemTime22.setTextColor(secondaryColor);

                    view1 = itemView2;
                    break;
                // Reached for any size of 3 or more; only events 0 and 1 are shown in full.
                default:
                    WidgetRemoteViews itemView3 = new WidgetRemoteViews(this, R.layout.appwidget_calendar_4x2_item_3);
                    HashMap<Integer, RemoteViewsWrapper> itemMap3 = new HashMap<>();

                    RemoteViewsWrapper itemHolder3 = new LayoutHolder(itemView3, R.id.parent_layout);
                    itemMap3.put(itemHolder3.viewId, itemHolder3);

                    TextHolder itemTitle31 = new TextHolder(itemView3, R.id.item_title1);
                    itemMap3.put(itemTitle31.viewId, itemTitle31);

                    WidgetBackgroundView pointView31 = TextBuilder.bindBackground(R.id.item_point_wrap1, itemMap3, new RootHolder(itemView3, R.id.item_point_wrap1), itemView3, R.id.item_point1);
                    itemMap3.put(pointView31.viewId, pointView31);

                    TextHolder itemTime31 = new TextHolder(itemView3, R.id.item_time1);

                    TextHolder itemTitle32 = TextBuilder.bindTextChain(R.id.item_time1, itemMap3, itemTime31, itemView3, R.id.item_title2);
                    itemMap3.put(itemTitle32.viewId, itemTitle32);

                    WidgetBackgroundView pointView32 = TextBuilder.bindBackground(R.id.item_point_wrap2, itemMap3, new RootHolder(itemView3, R.id.item_point_wrap2), itemView3, R.id.item_point2);
                    itemMap3.put(pointView32.viewId, pointView32);

                    TextHolder itemTime32 = new TextHolder(itemView3, R.id.item_time2);

                    TextHolder itemTitle33 = TextBuilder.bindTextChain(R.id.item_time2, itemMap3, itemTime32, itemView3, R.id.item_title3);
                    itemMap3.put(itemTitle33.viewId, itemTitle33);

                    WidgetBackgroundView pointView33 = TextBuilder.bindBackground(R.id.item_point_wrap, itemMap3, new RootHolder(itemView3, R.id.item_point_wrap), itemView3, R.id.item_point3);
                    itemMap3.put(pointView33.viewId, pointView33);

                    itemTitle31.setText(events.get(0).getDisplayTitle());
                    itemTitle31.setTextColor(widgetColor);
                    itemTime31.setText(events.get(0).getTimeRangeText());
                    itemTime31.setTextColor(secondaryColor);
                    itemTitle32.setText(events.get(1).getDisplayTitle());
                    itemTitle32.setTextColor(widgetColor);
                    itemTime32.setText(events.get(1).getTimeRangeText());
                    itemTime32.setTextColor(secondaryColor);
                    String format = context.getString(R.string.today_have_n_event_format);
                    // Fills the format with the number of events not shown; for example, 5 events
                    // give 5 - 2 = 3.
                    itemTitle33.setText(String.format(Locale.getDefault(), format, events.size() - 2));
                    // The summary line uses moreColor rather than the text colour, setting it
                    // apart from the event titles.
                    itemTitle33.setTextColor(moreColor);

                    view1 = itemView3;
                    break;
            }
        }

        // view1 is non-null here: the permission branch assigns the placeholder and the switch's
        // default case covers every count the other cases miss.
        eventHolder.removeAllViews();
        eventHolder.addView(view1);

        boolean colorRing = BooleanSetting.readValue(extras, false);
        int dayNumberSize = AppSizeSlider.readSize(extras, 14);
        int corner = AppRadiusSlider.readRadius(extras, 8);
        // Stored under the "progress_2" key with a default of 70 and applied as the month number's
        // text size below.
        int monthTextSize = extras.get("progress_2", int.class, 70);
        // 1 when Monday is set as the first day, else 0; it rotates the header labels and the same
        // check is passed to buildMonth so the header and the grid agree.
        int startDay = FirstDayOfWeekSetting.isMondayFirst(extras, false) ? 1 : 0;

        // 设置日历颜色
        weekBackground.setTintWithAlpha(androidx.core.graphics.ColorUtils.setAlphaComponent(widgetColor, 26));

        // 设置 Week.Text
        for(int i = 0; i < 7; i++){
            int resId = weekTextViewIds[i];
            // With startDay 1, column 0 gets label 1 and column 6 gets (6 + 1) % 7 = 0, so the
            // first label moves to the end.
            String text = weekdayLabels[(i + startDay) % 7];
            view.setTextViewText(resId, text);
            view.setTextColor(weekTextViewIds[i],widgetColor);
        }

        // 设置日期
        Calendar calendar = Calendar.getInstance();
        CalendarHelper calendarMonthBuilder = new CalendarHelper();

        // 获取当前日历
        List<CalendarDayItem> list = new ArrayList<>();
        // Calendar.MONTH is zero-based, so 1 is added; for March, get returns 2 and buildMonth
        // receives 3.
        List<DateInfo> dates = calendarMonthBuilder.buildMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                FirstDayOfWeekSetting.isMondayFirst(extras, false) ? 1 : 0);
        for(int i = 0; i < dates.size(); i++){
            // 获取日期
            DateInfo calendarDate = dates.get(i);

            CalendarDayItem dataCache = null;
            // Null entries are cells outside the month: they get empty labels, time 0 and a false
            // flag so the cell renders blank.
            if(calendarDate != null) {
                // Epoch milliseconds of the cell's day, kept on the item for the cell view.
                long date = calendarDate.calendar.getTime().getTime();
                // The second line of each cell comes from lunarText for that cell's year, month
                // and day.
                String timeString = calendarMonthBuilder.lunarText(calendarDate.year, calendarDate.month, calendarDate.day);
                String dayLabel = String.valueOf(calendarDate.day);

                dataCache = new CalendarDayItem(dayLabel, timeString, date, 0, true);
            } else {
                dataCache = new CalendarDayItem("","", 0, 0, false);
            }
            list.add(dataCache);
        }

        // Rows are the ceiling of cells / 7: 35 cells give 5 rows, 36 give 5 + 1 = 6.
        int count = list.size() / 7;
        if(list.size() % 7 != 0) ++count;

        // Remote Cell
        CellListView gridView = new CellListView(this,
                new CalendarCellViews(this, widgetColor, dayNumberSize, corner, colorRing, moreColor), 7, count);
        // The grid has 7 columns and count rows and is filled from list in order, so list index i
        // sits at row i / 7, column i % 7.
        gridView.setItems(list);

        // Clears the wrapper before adding the grid, so the new grid is the only child this method
        // adds there.
        calendarLayout.removeAllViews();
        calendarLayout.remoteViews.addView(calendarLayout.viewId, gridView);

        // 设置月份
        SimpleDateFormat monFormat = new SimpleDateFormat("MM", Locale.getDefault());

        monthTV.setTextSize(monthTextSize);
        // Alpha 51 out of 255 is 20%, making the month number a faint watermark behind the grid.
        monthTV.setTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(widgetColor, 51));
        // "MM" gives a zero-padded month of the current date, such as "03" for March.
        monthTV.setText(monFormat.format(new Date()));

        // Each attachClickIntent call returns an intent that is passed into the next call,
        // starting from an empty fill-in intent; the calendar wrapper receives the last one.
        if(isFeatureEnabled()) {
            Intent fillIn = new Intent();

            Intent wrapClick0 = TextBuilder.attachClickIntent(holderMain.remoteViews, holderMain.viewId, fillIn);
            Intent wrapClick1 = TextBuilder.attachClickIntent(eventHolder.remoteViews, eventHolder.viewId, wrapClick0);
            calendarLayout.remoteViews.bindClickIntent(calendarLayout.viewId, wrapClick1);
        } else {
            // When the check is false, a tap on the root opens the design page, and the event and
            // calendar areas keep the chained click intent.
            holderMain.setOnClickPendingIntent(getDesignPendingIntent());

            Intent fillIn = new Intent();
            Intent wrapClick1 = TextBuilder.attachClickIntent(eventHolder.remoteViews, eventHolder.viewId, fillIn);
            calendarLayout.remoteViews.bindClickIntent(calendarLayout.viewId, wrapClick1);
        }

        return view;
    }
}
