/*
 * Shows how many days remain until the next yearly recurrence of a stored date, along with a title
 * and a line that combines elapsed years with a Chinese zodiac name taken from the lunar date.
 * Like the other counters, onSave registers a date-change receiver, onDestroy removes it, and each
 * date change calls finishRefresh. obtainView inflates a static preview layout, while createLayout
 * builds the live view from the PrefStore settings.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.nlf.calendar.util.LunarUtil;
import com.jalnezo.widget.time.databinding.AppwidgetTimeBirthdayCountdownPreviewBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.FeatureUtils;
import unnamed.FontSizeSlider;
import unnamed.Logger;
import unnamed.LunarDate;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.SquareGravityFeature;
import unnamed.TargetDateWidget;
import unnamed.TextPresenter;
import unnamed.TimerTabsPage;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;
import unnamed.DesignPageAnnotation;

@WidgetInfo(
        widgetName = "生日倒计时",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        searchId = 1107,
        widgetId = 107,
        tags = {"倒计时", "生日"}
)
@DesignPageAnnotation(TimerTabsPage.class)
public class BirthdayCountTimeWidget extends WidgetBase {

    public BirthdayCountTimeWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {

    }

    @Override
    public void onSave(PrefStore prefStore) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(intentFilter, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onSave, so date changes stop refreshing a destroyed
        // widget.
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver
            = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent other than a date change is ignored.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) finishRefresh();
        }
    };

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // The preview is the inflated binding as it is, with none of the stored settings applied.
        return AppwidgetTimeBirthdayCountdownPreviewBinding.inflate(LayoutInflater.from(widgetContext.context)).getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefStore = widgetContext.extras;
        int gravity = SquareGravityFeature.readGravity(prefStore, Gravity.LEFT | Gravity.TOP);
        boolean isShowShape = FeatureUtils.isEnabled(prefStore, false);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_time_birthday_countdown);
        // How the background fits depends on whether the shape view is shown, the same flag that
        // sets the shape's visibility below.
        remoteViews.applyBackgroundFit(R.id.bg_img, widgetContext, isShowShape);
        remoteViews.setInt(R.id.parent_layout, "setGravity", gravity);
        remoteViews.setViewVisibility(R.id.shape, isShowShape ? View.VISIBLE : View.GONE);
        int textColor = ColorUtils.getTextColor(widgetContext);
        remoteViews.setTextColor(R.id.time_name_tv, textColor);
        remoteViews.setTextColor(R.id.day_num_tv, textColor);
        remoteViews.setTextColor(R.id.day_tv, textColor);
        remoteViews.setTextColor(R.id.time_detail_tv, textColor);

        // Default 30 dp; the title, unit and detail lines are each 14 smaller, so 30 gives 16 for
        // each of them.
        int fontSize = FontSizeSlider.getFontSize(prefStore, 30);
        remoteViews.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 14);
        remoteViews.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        remoteViews.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 14);
        remoteViews.setTextViewTextSize(R.id.time_detail_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 14);

        remoteViews.setTextViewText(R.id.time_name_tv, TextPresenter.format(prefStore, context.getString(R.string.stil_birthday_day_num)));

        // Without a stored date, the fixed default epoch-milliseconds value is used.
        long target = TargetDateWidget.getTargetDate(prefStore, 946656000000L);
        // Next birthday: this year's date, or next year's if it has already passed
        Calendar cNow = Calendar.getInstance();
        Calendar cTarget = Calendar.getInstance();
        cTarget.setTimeInMillis(target);
        // Only the year is replaced; the month, day and time of day stay those of the stored date.
        // Calendar is lenient by default, so a 29 February date moved into a non-leap year rolls
        // over to 1 March.
        cTarget.set(Calendar.YEAR, cNow.get(Calendar.YEAR));
        // Example: stored date in March, now is June. This year's March date has passed, so the
        // count runs to March of next year. On the birthday itself the count is 0.
        if (AppUtils.daysBetween(cNow.getTimeInMillis(), cTarget.getTimeInMillis()) < 0) {
            cTarget.add(Calendar.YEAR, 1);
        }
        // The count is taken from the possibly advanced target, so it ranges from 0 up to about
        // one year.
        remoteViews.setTextViewText(R.id.day_num_tv, String.valueOf(AppUtils.daysBetween(cNow.getTimeInMillis(), cTarget.getTimeInMillis())));

        Locale locale = Locale.getDefault();
        String format = context.getString(R.string.year_shengxiao_foramt);
        // Years are the elapsed milliseconds divided by a fixed per-year constant, truncated
        // toward zero. The result is therefore not aligned with the calendar birthday, and a
        // future date gives 0 or less.
        int years = (int) ((System.currentTimeMillis() - target) / 31557600000L);
        Logger.log("birthday " + target + "   " + years);
        // Builds a Calendar in the default time zone at the stored instant with milliseconds
        // cleared; LunarDate is made from that instant.
        Calendar cLunar = Calendar.getInstance(java.util.TimeZone.getDefault());
        cLunar.setTime(new Date(target));
        cLunar.set(Calendar.MILLISECOND, 0);
        cLunar.get(Calendar.YEAR);
        cLunar.get(Calendar.MONTH);
        cLunar.get(Calendar.DAY_OF_MONTH);
        cLunar.get(Calendar.HOUR_OF_DAY);
        cLunar.get(Calendar.MINUTE);
        cLunar.get(Calendar.SECOND);
        LunarDate lunarDate = new LunarDate(cLunar.getTime());
        // The format resource receives the year count and the zodiac name looked up with the lunar
        // date's zodiacIndex plus one.
        remoteViews.setTextViewText(R.id.time_detail_tv, String.format(locale, format, years, LunarUtil.SHENGXIAO[lunarDate.zodiacIndex + 1]));
        // The whole layout gets a bound intent when isFeatureEnabled is true; otherwise a click
        // opens the design page.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return remoteViews;
    }
}
