/*
 * Renders today's day, weekday and month with up to two of today's calendar events and a count of
 * any further ones, and keeps that view current. onSave registers a date-change receiver and, when
 * permission is granted, a calendar content observer; both trigger finishRefresh. refreshAll
 * retries the observer for permission granted later, and onDestroy removes both. Events come from
 * CalendarAccess using the configured data source, and a permission message replaces them when
 * access is missing. Taps reach onBroadcast when isFeatureEnabled is true and open the design page
 * otherwise.
 */
package com.jalnezo.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendar2x2Binding;
import com.xxxlin.core.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.CalendarAccess;
import unnamed.Calendar2x2DesignPage;
import unnamed.CalendarEvent;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.RootHolder;
import unnamed.SettingsLauncher;
import unnamed.TextHolder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetItemHolder;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 2x2 日历：今天的日期、星期，下面是今天的日程（最多两条，多出的显示条数）
 */
@DesignPageAnnotation(Calendar2x2DesignPage.class)
@WidgetInfo(widgetName = "日历日程#1", widgetDescription = "", previewWidth = 2, previewHeight = 2, widgetId = 115,
        tags = {"日历", "事件", "日程"}, searchId = 1115, previewViewApi = Build.VERSION_CODES.N)
public class Calendar2x2Widget extends WidgetBase {

    // Any broadcast other than ACTION_DATE_CHANGED is ignored; a date change re-renders so the
    // day, month and event list roll over.
    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                finishRefresh();
            }
        }
    };

    // Null until registerCalendarObserver succeeds; being non-null is what prevents a second
    // registration.
    public ContentObserver contentObserver;

    public Calendar2x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // 选了点击事件时打开它；否则没有权限时打开日历设置页去授权，有权限时打开日历应用
        String launch = loadWidgetSettings().get("launch", String.class, null);
        if (!TextUtils.isEmpty(launch)) {
            AppUtils.launchTarget(context, launch);
        } else if (!CalendarAccess.hasPermission(context)) {
            openEditorTab(context, this.context.getString(R.string.design_calendar));
            ToastUtils.show(R.string.calendar_permissions_are_not_authorized);
        } else if (!SettingsLauncher.openCalendarApp(context)) {
            ToastUtils.show(R.string.open_calendar_app_fail);
        }
    }

    @Override
    public void onSave(PrefStore extras) {
        ReceiverRegistry.instance.register(new IntentFilter(Intent.ACTION_DATE_CHANGED), dateChangedReceiver);
        registerCalendarObserver();
    }

    @Override
    public void refreshAll() {
        super.refreshAll();
        // 保存后才授权的，在刷新时补上日程监听
        registerCalendarObserver();
    }

    public void registerCalendarObserver() {
        // Registers at most once per instance and only with permission, so calls from both onSave
        // and refreshAll leave a single observer.
        if (contentObserver == null && CalendarAccess.hasPermission(context)) {
            // new Handler() binds to the calling thread's Looper, so onChange is delivered on the
            // thread that registered.
            contentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    finishRefresh();
                }
            };
            // Reads the source from saved widget settings, defaulting to "mfr", before
            // CalendarAccess resolves it.
            String source = CalendarAccess.resolveSource(loadWidgetSettings().get("calendar_data_source", String.class, "mfr"));
            CalendarAccess.registerObserver(context, source, false, contentObserver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
        // The observer exists only if registration ran with permission, hence the null check.
        if (contentObserver != null) {
            CalendarAccess.unregisterObserver(context, contentObserver);
        }
    }

    @Override
    public View obtainView(WidgetContext config) {
        AppwidgetCalendar2x2Binding binding = AppwidgetCalendar2x2Binding.inflate(LayoutInflater.from(config.context));
        int color = ColorUtils.getTextColor(config);
        binding.dayOfMonth.setTextColor(color);
        binding.week.setTextColor(color);
        binding.month.setTextColor(color);
        binding.month.setText(monthText());
        binding.item1.itemTitle1.setTextColor(color);
        binding.item1.itemTitle1.setText(R.string.today_not_event);
        binding.item1.itemTime1.setVisibility(View.GONE);
        binding.item1.itemPointWrap1.setVisibility(View.GONE);
        binding.item1.itemPointWrap2.setVisibility(View.GONE);
        binding.item1.itemTitle2.setVisibility(View.GONE);
        binding.item1.itemTime2.setVisibility(View.GONE);
        binding.item1.itemPointWrap.setVisibility(View.GONE);
        binding.item1.itemTitle3.setVisibility(View.GONE);
        return binding.getRoot();
    }

    public static String monthText() {
        // The pattern "M月" prints the month without zero padding, e.g. March gives "3月".
        return new SimpleDateFormat("M月", Locale.getDefault()).format(new Date());
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext config) {
        PrefStore extras = config.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_calendar_2x2);
        views.applyBackgroundFit(R.id.bg_img, config, false);
        views.applyPadding(R.id.parent_layout, config);

        int color = ColorUtils.getTextColor(config);
        // 次要文字（日程时间）最多 0x99 的不透明度
        int secondaryColor = Color.alpha(color) > 153 ? ((color & 0x00FFFFFF) | 0x99000000) : color;
        views.setTextColor(R.id.day_of_month, color);
        views.setTextColor(R.id.week, color);
        views.setTextColor(R.id.month, color);
        views.setTextViewText(R.id.month, monthText());

        WidgetItemHolder rows = new WidgetItemHolder(views);
        TextHolder[] titles = {rows.itemTitle1, rows.itemTitle2};
        TextHolder[] times = {rows.itemTime1, rows.itemTime2};
        RootHolder[] points = {rows.itemPointWrap1, rows.itemPointWrap2};
        List<CalendarEvent> events;
        // A null list marks missing permission; keeping it distinct from an empty list lets the
        // placeholder text differ.
        if (!CalendarAccess.hasPermission(context)) {
            events = null;
        } else {
            String source = CalendarAccess.resolveSource(extras.get("calendar_data_source", String.class, "mfr"));
            events = CalendarAccess.queryEvents(context, source);
        }
        for (int i = 0; i < 2; i++) {
            boolean shown = events != null && i < events.size();
            // Row 0's title stays visible even with no event, because it carries the placeholder
            // text set below; times and dots show only for real events.
            titles[i].setVisibility(shown || i == 0 ? View.VISIBLE : View.GONE);
            times[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            points[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            titles[i].setTextColor(color);
            times[i].setTextColor(secondaryColor);
            if (shown) {
                titles[i].setText(events.get(i).getDisplayTitle());
                times[i].setText(events.get(i).getTimeRangeText());
            }
        }
        if (events == null) {
            rows.itemTitle1.setText(context.getString(R.string.calendar_permissions_are_not_authorized));
        } else if (events.isEmpty()) {
            rows.itemTitle1.setText(context.getString(R.string.today_not_event));
        }
        // 超过两条时显示还有几条
        boolean more = events != null && events.size() > 2;
        rows.itemPointWrap3.setVisibility(more ? View.VISIBLE : View.GONE);
        rows.itemTitle3.setVisibility(more ? View.VISIBLE : View.GONE);
        if (more) {
            // Example: 5 events fill both rows, and this line formats the remaining 5 - 2 = 3.
            rows.itemTitle3.setText(String.format(Locale.getDefault(),
                    context.getString(R.string.today_have_n_event_format), events.size() - 2));
            rows.itemTitle3.setTextColor(secondaryColor);
        }

        // With the feature enabled, the empty fill-in intent routes the tap to onBroadcast;
        // otherwise the tap opens the design page.
        if (isFeatureEnabled()) {
            views.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            views.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return views;
    }
}
