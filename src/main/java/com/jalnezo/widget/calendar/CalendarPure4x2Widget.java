/*
 * Builds a 4x2 home-screen calendar widget as RemoteViews: a today panel with the lunar date, a
 * seven-column weekday header, and a month grid of day cells. createLayout reads per-widget
 * settings from widgetContext.extras for the text color, accent color, gravity, cell size, radius
 * and first day of the week, then fills the views. Two listeners keep the widget current, and both
 * call finishRefresh. One is a receiver for ACTION_DATE_CHANGED, registered in onSave. The other
 * is a calendar ContentObserver, created in onSave or refreshAll once calendar permission is
 * granted. onDestroy unregisters both, and any broadcast tries to open the calendar app.
 */
package com.jalnezo.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.nlf.calendar.util.LunarUtil;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.AppRadiusSlider;
import unnamed.AppSizeSlider;
import unnamed.BooleanSetting;
import unnamed.BubbleLeftColorItem;
import unnamed.CalendarCellViews;
import unnamed.DateInfo;
import unnamed.ColorUtils;
import unnamed.DateText;
import unnamed.CalendarDayItem;
import unnamed.DesignPageAnnotation;
import unnamed.FirstDayOfWeekSetting;
import unnamed.FontAndCalendarTabs;
import unnamed.IndexedWrapper;
import unnamed.LunarDate;
import unnamed.CalendarHelper;
import unnamed.CalendarAccess;
import unnamed.ParentLayoutHolder;
import unnamed.PrefStore;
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
import unnamed.CellListView;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(FontAndCalendarTabs.class)
@WidgetInfo(
        widgetName = "日历日程#3",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        previewViewApi = Build.VERSION_CODES.N,
        tags = {"日历", "事件", "日程" },
        searchId = 1098,
        widgetId = 98
)
public class CalendarPure4x2Widget extends WidgetBase {
    public CalendarPure4x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int broadcastId) {
        // Every broadcast takes this path whatever broadcastId is, and a toast reports it when
        // openCalendarApp returns false.
        if (!SettingsLauncher.openCalendarApp(context)) {
            ToastUtils.show(R.string.open_calendar_app_fail);
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        ImageView imageView = new ImageView(widgetContext.context);
        // The design picker shows a static preview image rather than a live layout, with a night
        // variant chosen by widgetContext.night.
        imageView.setImageResource(widgetContext.night ? R.drawable.appwidget_calendar_img_preview_pure_4x2_night : R.drawable.appwidget_calendar_img_preview_pure_4x2);
        return imageView;
    }

    @Override
    public void onSave(PrefStore prefStore) {
        // Listening for ACTION_DATE_CHANGED lets the grid and today panel redraw when the day
        // rolls over, even without calendar permission.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(intentFilter, dateChangedReceiver);
        // The null check makes the observer get created and registered once, and only when
        // permission is held. Without permission, calendar edits cause no refresh here.
        if (contentObserver == null && CalendarAccess.hasPermission(context)) {
            contentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                    finishRefresh();
                }
            };
            // The observed URI comes from the "calendar_data_source" setting, with "mfr" as the
            // default, so changing that setting changes which content is watched.
            String uri = CalendarAccess.resolveSource(loadWidgetSettings().get("calendar_data_source", String.class, "mfr"));
            CalendarAccess.registerObserver(context, uri, false, contentObserver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
        // The observer stays null when permission was never granted, so there may be nothing to
        // unregister.
        if (contentObserver != null) {
            CalendarAccess.unregisterObserver(context, contentObserver);
        }
    }

    // This receiver reacts only to ACTION_DATE_CHANGED and ignores other actions delivered to it.
    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_DATE_CHANGED.equals(action)) {
                finishRefresh();
            }
        }
    };

    // This field is shared by onSave, refreshAll and onDestroy. Non-null means an observer has
    // already been created and registered.
    public ContentObserver contentObserver;
    @Override
    public void refreshAll() {
        super.refreshAll();
        // Repeating the onSave check here lets a permission granted after the widget was saved get
        // an observer on the next full refresh.
        if (contentObserver == null && CalendarAccess.hasPermission(context)) {
            contentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                    finishRefresh();
                }
            };
            String uri = CalendarAccess.resolveSource(loadWidgetSettings().get("calendar_data_source", String.class, "mfr"));
            CalendarAccess.registerObserver(context, uri, false, contentObserver);
        }
    }

    // Index 0 is Sunday. The header rotates this array, so its order must match the first-day
    // value passed to CalendarHelper.buildMonth.
    public static String[] weekNames = { "日", "一", "二", "三", "四", "五", "六" };
    // These are the seven header views, left to right. Column i shows weekNames[(i + offset) % 7].
    public static int[] weekTextIds = {
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7,
    };
    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore setting = widgetContext.extras;
        // In night mode the stored accent color is overwritten before the read at readColor. The
        // read then returns 0xDC4D0E with alpha 0xE6 (230), the same alpha as the default.
        if (widgetContext.night) {
            BubbleLeftColorItem.saveColor(setting, 0xDC4D0E, 0xE6);
        }
        int mainColor = ColorUtils.getTextColor(widgetContext); // 颜色
        int mainAlpha = Color.alpha(mainColor);
        int itemBgColor = BubbleLeftColorItem.readColor(setting, 0xDC4D0E, 230);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_calendar_pure_4x2);
        // This map takes view ID to wrapper, and every holder built below is put in it under its
        // own ID.
        HashMap mTextViewMap = new HashMap<>();
        RootHolder parentLayout = new RootHolder(remoteViews, R.id.parent_layout);
        WidgetBackgroundView bgImg = TextBuilder.createBackground(R.id.parent_layout, mTextViewMap, parentLayout, remoteViews, R.id.bg_img);
        mTextViewMap.put(R.id.bg_img, bgImg);
        RemoteViewsWrapper calendarTodayLayout = new IndexedWrapper(remoteViews, R.id.calendar_today_layout);
        mTextViewMap.put(R.id.calendar_today_layout, calendarTodayLayout);

        TextHolder lunarDescribeTv = new TextHolder(remoteViews, R.id.lunar_describe_tv);
        mTextViewMap.put(R.id.lunar_describe_tv, lunarDescribeTv);
        TextHolder weekTc = new DateText(remoteViews, R.id.week_tc);
        mTextViewMap.put(R.id.week_tc, weekTc);
        TextHolder dayTc = new DateText(remoteViews, R.id.day_tc);
        mTextViewMap.put(R.id.day_tc, dayTc);
        TextHolder yearMonthTc = new DateText(remoteViews, R.id.year_month_tc);
        mTextViewMap.put(R.id.year_month_tc, yearMonthTc);

        RemoteViewsWrapper calendarLayout = new RootHolder(remoteViews, R.id.calendar_layout);
        mTextViewMap.put(R.id.calendar_layout, calendarLayout);

        RemoteViewsWrapper weekLayout = new IndexedWrapper(remoteViews, R.id.week_layout);
        mTextViewMap.put(R.id.week_layout, weekLayout);
        // The chain walks week_tv_1 to week_tv_7. Each call gets the current holder with its ID
        // and the next ID. week_tv_7 is put in the map by hand because no further call follows it.
        TextHolder weekTv = new TextHolder(remoteViews, R.id.week_tv_1);
        weekTv = TextBuilder.addTextView(R.id.week_tv_1, mTextViewMap, weekTv, remoteViews, R.id.week_tv_2);
        weekTv = TextBuilder.addTextView(R.id.week_tv_2, mTextViewMap, weekTv, remoteViews, R.id.week_tv_3);
        weekTv = TextBuilder.addTextView(R.id.week_tv_3, mTextViewMap, weekTv, remoteViews, R.id.week_tv_4);
        weekTv = TextBuilder.addTextView(R.id.week_tv_4, mTextViewMap, weekTv, remoteViews, R.id.week_tv_5);
        weekTv = TextBuilder.addTextView(R.id.week_tv_5, mTextViewMap, weekTv, remoteViews, R.id.week_tv_6);
        weekTv = TextBuilder.addTextView(R.id.week_tv_6, mTextViewMap, weekTv, remoteViews, R.id.week_tv_7);
        mTextViewMap.put(R.id.week_tv_7, weekTv);
        WidgetBackgroundView calendarBgImg = new WidgetBackgroundView(remoteViews, R.id.calendar_bg_img);
        mTextViewMap.put(R.id.calendar_bg_img, calendarBgImg);
        RemoteViewsWrapper parentLayout1 = new ParentLayoutHolder(remoteViews, R.id.wrap_calendar);
        mTextViewMap.put(R.id.wrap_calendar, parentLayout1);


        // Gravity falls back to top-left when no gravity has been saved.
        parentLayout.setGravity(SquareGravityFeature2.readGravityOr(setting, Gravity.TOP | Gravity.LEFT));
        bgImg.applyDefaultBackground(widgetContext);

        // 农历
        LunarDate lunarDate = new LunarDate(new Date());
        // The year name joins a heavenly stem and an earthly branch. The +1 shifts LunarDate's
        // zero-based indexes onto LunarUtil's tables, which are offset by one.
        String lunarYear = LunarUtil.GAN[lunarDate.yearStemIndex + 1] + LunarUtil.ZHI[lunarDate.yearBranchIndex + 1]; // 天干 地支
        String lunarMonth = lunarDate.getMonth();
        String lunarDay = lunarDate.getDay();
        // The result reads as stem+branch, then "年", the lunar month name, "月", and the lunar day
        // name.
        lunarDescribeTv.setText(lunarYear + "年" + lunarMonth + "月" + lunarDay);

        // Alpha 230 of 255 makes the lunar line and the weekday about 90% opaque, whatever alpha
        // mainColor had.
        lunarDescribeTv.setTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(mainColor, 230));
        weekTc.setTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(mainColor, 230));
        dayTc.setTextColor(mainColor);
        yearMonthTc.setTextColor(itemBgColor);

        boolean flag = BooleanSetting.readValue(setting, false);
        // Cell text size defaults to 14 and corner radius to 8. Both, with the boolean flag, are
        // passed to CalendarCellViews.
        int size = AppSizeSlider.readSize(setting, 14);
        int radius = AppRadiusSlider.readRadius(setting, 8);

        boolean startByMonday = FirstDayOfWeekSetting.isMondayFirst(setting, false); // 周一开始
        // With Monday first, offset is 1: column 0 shows weekNames[1] "一" and column 6 shows
        // weekNames[7 % 7] "日". With Sunday first, the columns match the array order.
        int offset = startByMonday ? 1 : 0;
        for (int i = 0; i < weekNames.length; i ++) {
            remoteViews.setTextViewText(weekTextIds[i], weekNames[(i + offset) % 7]);
            remoteViews.setTextColor(weekTextIds[i], mainColor);
        }

        Calendar calendar = Calendar.getInstance();
        List<CalendarDayItem> mList = new ArrayList<>();

        int nYear = calendar.get(Calendar.YEAR); // 年
        // Calendar.MONTH is zero-based, hence the +1 when passing it to buildMonth.
        int nMonth = calendar.get(Calendar.MONTH); // 月

        CalendarHelper monthGenerator = new CalendarHelper();
        // The same first-day setting is read again here so the grid columns line up with the
        // header rotated above.
        List<DateInfo> days = monthGenerator.buildMonth(nYear, nMonth + 1, FirstDayOfWeekSetting.isMondayFirst(setting, false) ? 1 : 0);
        for (int j = 0; j < days.size(); j++) {
            DateInfo day = days.get(j);
            CalendarDayItem item;
            // Null entries become empty placeholder items, with blank text, time 0 and the last
            // flag false. This keeps every position of the 7-column grid filled.
            if (day != null) {
                long time = day.calendar.getTime().getTime();
                // Each real day carries its day number, a lunar label from lunarText, and its
                // start time in epoch milliseconds.
                String text = monthGenerator.lunarText(day.year, day.month, day.day);
                item = new CalendarDayItem(String.valueOf(day.day), text, time, 0, true);
            } else {
                item = new CalendarDayItem("", "", 0L, 0, false);
            }
            mList.add(item);
        }
        int size2 = mList.size();
        // This is ceiling division into weeks. For example, 35 cells give 5 rows and 36 cells give
        // 6 rows.
        int rowNum = size2 / 7;
        if (size2 % 7 != 0) {
            rowNum += 1;
        }

        CellListView adapter = new CellListView(this, new CalendarCellViews(this, mainColor, size,  radius, flag, itemBgColor), 7, rowNum);
        adapter.setItems(mList);
        // Clearing wrap_calendar first stops repeated builds from stacking grids on top of each
        // other.
        parentLayout1.removeAllViews();
        parentLayout1.remoteViews.addView(parentLayout1.viewId, adapter);
        // The calendar panel background is tinted with mainColor at alpha 26, about 10% opacity.
        calendarBgImg.setTintWithAlpha(androidx.core.graphics.ColorUtils.setAlphaComponent(mainColor, 26));

        // When the feature is enabled, the click intent is filled from both the parent layout and
        // the today layout. Otherwise the parent layout opens the design page, and only the today
        // layout fills the intent bound to wrap_calendar.
        if (isFeatureEnabled()) {
            Intent clickIntent = new Intent();
            clickIntent = TextBuilder.fillClickIntent(parentLayout.remoteViews, parentLayout.viewId, clickIntent);
            clickIntent = TextBuilder.fillClickIntent(calendarTodayLayout.remoteViews, calendarTodayLayout.viewId, clickIntent);
            parentLayout1.remoteViews.bindClickIntent(parentLayout1.viewId, clickIntent);
        } else {
            parentLayout.setOnClickPendingIntent(getDesignPendingIntent());
            Intent clickIntent = new Intent();
            clickIntent = TextBuilder.fillClickIntent(calendarTodayLayout.remoteViews, calendarTodayLayout.viewId, clickIntent);
            parentLayout1.remoteViews.bindClickIntent(parentLayout1.viewId, clickIntent);
        }

        return remoteViews;
    }
}
