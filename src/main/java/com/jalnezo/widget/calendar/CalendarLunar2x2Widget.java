/*
 * Renders today's solar day and weekday, the lunar month and day, the lunar year with its zodiac
 * animal, and the day's yi and ji items. All of it is computed from the current time at each
 * render through the lunar calendar library. A date-change receiver registered in onSave
 * re-renders on day rollover and is removed in onDestroy. obtainView builds the same content for
 * the in-app preview through a binding. Taps launch the configured target or, failing that, the
 * calendar app.
 */
package com.jalnezo.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendarLunar2x2FixBinding;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.xxxlin.core.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.Calendar2x2DesignPage;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.SettingsLauncher;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 2x2 农历：今天的日期、星期、农历月日，以及当天的宜、忌
 */
@DesignPageAnnotation(Calendar2x2DesignPage.class)
@WidgetInfo(widgetName = "农历#1", widgetDescription = "", previewWidth = 2, previewHeight = 2, widgetId = 116,
        tags = {"日历", "农历", "宜忌"}, searchId = 1116, previewViewApi = Build.VERSION_CODES.N)
public class CalendarLunar2x2Widget extends WidgetBase {

    // Only ACTION_DATE_CHANGED triggers finishRefresh, which recomputes the lunar data for the new
    // day.
    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                finishRefresh();
            }
        }
    };

    public CalendarLunar2x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // A non-empty "launch" setting takes precedence; otherwise the calendar app is opened,
        // with a toast when that fails.
        PrefStore settings = loadWidgetSettings();
        String launch = settings.get("launch", String.class, null);
        if (!TextUtils.isEmpty(launch)) {
            AppUtils.launchTarget(context, launch);
        } else if (!SettingsLauncher.openCalendarApp(context)) {
            ToastUtils.show(R.string.open_calendar_app_fail);
        }
    }

    @Override
    public void onSave(PrefStore extras) {
        ReceiverRegistry.instance.register(new IntentFilter(Intent.ACTION_DATE_CHANGED), dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    /**
     * 农历月日，如 正月初一
     */
    public static String lunarMonthDay(Lunar lunar) {
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * 干支年、生肖，如 甲辰年 龙
     */
    public static String lunarYear(Lunar lunar) {
        return lunar.getYearInGanZhi() + "年 " + lunar.getYearShengXiao();
    }

    /**
     * 宜忌最多显示 4 项，以空格分隔
     */
    public static String joinItems(List<String> items) {
        // Keeps at most the first four items: six items give the first four separated by spaces,
        // and an empty list gives an empty string.
        return TextUtils.join(" ", items.subList(0, Math.min(4, items.size())));
    }

    @Override
    public View obtainView(WidgetContext config) {
        AppwidgetCalendarLunar2x2FixBinding binding = AppwidgetCalendarLunar2x2FixBinding.inflate(LayoutInflater.from(config.context));
        // Converts the current device time to a Solar date and then to its Lunar counterpart, the
        // same way createLayout does, so the preview matches the widget.
        Lunar lunar = Solar.fromCalendar(Calendar.getInstance()).getLunar();
        int color = ColorUtils.getTextColor(config);
        binding.dayOfMonth.setTextColor(color);
        binding.week.setTextColor(color);
        binding.month.setTextColor(color);
        binding.month.setText(lunarMonthDay(lunar));
        binding.item.lunarTv.setTextColor(color);
        binding.item.lunarTv.setText(lunarYear(lunar));
        binding.item.yiTv.setTextColor(color);
        binding.item.yiTv.setText(joinItems(lunar.getDayYi()));
        binding.item.jiTv.setTextColor(color);
        binding.item.jiTv.setText(joinItems(lunar.getDayJi()));
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext config) {
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_calendar_lunar_2x2);
        views.applyBackgroundFit(R.id.bg_img, config, false);
        views.applyPadding(R.id.parent_layout, config);
        Lunar lunar = Solar.fromCalendar(Calendar.getInstance()).getLunar();
        int color = ColorUtils.getTextColor(config);
        // Every text view, including the yi and ji headings, gets the configured text color.
        for (int id : new int[]{R.id.day_of_month, R.id.week, R.id.month, R.id.lunar_tv, R.id.yi_title_tv, R.id.yi_tv,
                R.id.ji_title_tv, R.id.ji_tv}) {
            views.setTextColor(id, color);
        }
        views.setTextViewText(R.id.month, lunarMonthDay(lunar));
        views.setTextViewText(R.id.lunar_tv, lunarYear(lunar));
        views.setTextViewText(R.id.yi_tv, joinItems(lunar.getDayYi()));
        views.setTextViewText(R.id.ji_tv, joinItems(lunar.getDayJi()));

        // With the feature enabled, taps reach onBroadcast through the empty fill-in intent;
        // otherwise they open the design page.
        if (isFeatureEnabled()) {
            views.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            views.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return views;
    }
}
