/*
 * Builds a 2×2 month calendar widget with a large two-digit month number, a seven-column weekday
 * header that starts on Sunday or Monday, and a grid of day cells that CalendarHelper produces and
 * CellListView draws through CalendarCellViewFactory. createLayout wraps each view id of the
 * layout in a holder and collects the holders in one map. It then reads size and colour settings
 * from ctx.extras and fills the header, the month label and the grid in that order before wiring
 * clicks. obtainView only supplies a static day or night preview image, and onBroadcast opens the
 * stored "launch" target.
 */
package com.jalnezo.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AppTimeZone;
import unnamed.AppRadiusSlider;
import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.BubbleLeftColorItem;
import unnamed.CalendarApple2x2Design;
import unnamed.CalendarDayItem;
import unnamed.CalendarCellViewFactory;
import unnamed.CalendarHelper;
import unnamed.DateInfo;
import unnamed.CellListView;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureUtils;
import unnamed.FirstDayOfWeekSetting;
import unnamed.FontColorTab;
import unnamed.ParentLayoutHolder;
import unnamed.PrefStore;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.SquareGravityFeature;
import unnamed.TemplateColorFeature;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.ViewGroupHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

/**
 * 2×2 月历小组件：月份数字 + 星期行 + 当月日期网格。
 */
@WidgetInfo(
        widgetId = 99,
        searchId = 1099,
        widgetName = "日历#2",
        previewWidth = 2,
        previewHeight = 2,
        previewViewApi = 24,
        tags = {"日历", "日期"},
        widgetDescription = ""
)
@DesignPageAnnotation(CalendarApple2x2Design.class)
public class CalendarApple2x2Widget extends WidgetBase {
    public CalendarApple2x2Widget(Context context, int widgetId) {
        super(context, widgetId);
    }


    @Override
    public void onBroadcast(Context context, Intent intent, int widgetId) {
        // Settings are loaded again on each broadcast, and nothing happens when no "launch" target
        // is stored or it is an empty string.
        PrefStore prefStore = loadWidgetSettings();
        String launch = prefStore.get("launch", String.class, null);
        if(!TextUtils.isEmpty(launch)) AppUtils.launchTarget(context, launch);
    }

    @Override
    public View obtainView(WidgetContext ctx) {
        // CENTER_CROP fills the preview box and trims the overflow, and the context's night flag
        // picks the dark image.
        ScalableImageView preview = new ScalableImageView(ctx.context);
        preview.setScalableType(ScalableType.CENTER_CROP);
        if(ctx.night){
            preview.setImageResource(R.drawable.appwidget_calendar_img_preview_apple_2x2_night);
        }else {
            preview.setImageResource(R.drawable.appwidget_calendar_img_preview_apple_2x2);
        }
        return preview;
    }

    // Weekday labels are indexed from Sunday at 0 to Saturday at 6, which is
    // Calendar.SUNDAY..SATURDAY minus one.
    public static String[] WEEK_NAMES = {"日","一","二","三","四","五","六"};

    // These are the header cells from left to right, and WEEK_TEXT_IDS[i] receives the label for
    // column i, so both arrays must keep seven entries.
    public static int[] WEEK_TEXT_IDS = {
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3,
            R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7,
    };

    @Override
    public WidgetRemoteViews createLayout(WidgetContext ctx) {
        final WidgetRemoteViews v = new WidgetRemoteViews(this, R.layout.appwidget_calendar_apple_2x2);
        // Every holder created below is registered in this map under its own view id, and the map
        // is handed to TextBuilder with each chained call.
        HashMap<Integer, RemoteViewsWrapper> map = new HashMap<>();

        RootHolder root = new RootHolder(v, R.id.parent_layout);
        RemoteViewsWrapper shape = TextBuilder.bindShape(R.id.parent_layout, map, root, v, R.id.shape); map.put(R.id.shape, shape);
        WidgetBackgroundView bg = new WidgetBackgroundView(v, R.id.bg_img); map.put(R.id.bg_img, bg);
        ViewGroupHolder weekLayout = new ViewGroupHolder(v, R.id.week_layout); map.put(R.id.week_layout, weekLayout);
        // 依次放入 week_tv_1..7，最后创建 month_tv
        TextHolder monthTv = TextBuilder.chainText(R.id.week_tv_7, map,
                TextBuilder.chainText(R.id.week_tv_6, map,
                TextBuilder.chainText(R.id.week_tv_5, map,
                TextBuilder.chainText(R.id.week_tv_4, map,
                TextBuilder.chainText(R.id.week_tv_3, map,
                TextBuilder.chainText(R.id.week_tv_2, map,
                TextBuilder.chainText(R.id.week_tv_1, map, new TextHolder(v, R.id.week_tv_1), v, R.id.week_tv_2), v, R.id.week_tv_3),
                v, R.id.week_tv_4), v, R.id.week_tv_5), v, R.id.week_tv_6), v, R.id.week_tv_7), v,
                R.id.month_tv);
        map.put(R.id.month_tv, monthTv);
        RemoteViewsWrapper cal = new ParentLayoutHolder(v, R.id.wrap_calendar); map.put(R.id.wrap_calendar, cal);

        // This one flag, which defaults to on, drives both the background factor and whether the
        // shape layer is shown.
        boolean featureEnabled = FeatureUtils.isEnabled(ctx.extras, true);
        int colorText0 = ColorUtils.getTextColor(ctx);
        // The secondary colour for weekend labels and the grid is the main text colour with its
        // alpha capped at 153, so a stored alpha of 255 becomes 153 while 100 stays 100.
        int colorText2 = androidx.core.graphics.ColorUtils.setAlphaComponent(colorText0, Math.min(FontColorTab.readAlpha(ctx.extras, 255), 153));
        // Text size in dip for the weekday header and the day cells, read through the radius
        // slider with a default of 11.
        int textSize = AppRadiusSlider.readRadius(ctx.extras, 11);
        //月份数字大小
        int textSize2 = AppSizeSlider.readSize(ctx.extras, 80);
        //月份数字颜色
        int textColor2 = BubbleLeftColorItem.readColor(ctx.extras, 6323595, 26);
        //今日高亮颜色
        int today_color = TemplateColorFeature.loadColor(ctx.extras, ctx.context.getColor(R.color.colorAccent), 255);
        Date date_1 = new Date();
        // Current time in AppTimeZone.zone. Of the fields read below, only the 1-based month is
        // kept, so MONTH 2 becomes 3 for March.
        Calendar cal0 = Calendar.getInstance(AppTimeZone.zone); cal0.setTime(date_1);
        cal0.set(Calendar.MILLISECOND, 0);
        //年
        cal0.get(Calendar.YEAR);
        //月
        int month0 = cal0.get(Calendar.MONTH) + 1;
        //日
        cal0.get(Calendar.DAY_OF_MONTH);
        //时
        cal0.get(Calendar.HOUR_OF_DAY);
        //分
        cal0.get(Calendar.MINUTE);
        //秒
        cal0.get(Calendar.SECOND);

        // Passes 1.0f when the feature flag is on and -1 when it is off.
        bg.applyBackground(ctx, featureEnabled ? 1.0f : -1, 0, false);
        root.setGravity(SquareGravityFeature.readGravity(ctx.extras, 1));
        shape.setVisibility(featureEnabled ? View.VISIBLE : View.GONE);

        boolean mondayFirst = FirstDayOfWeekSetting.isMondayFirst(ctx.extras, false);
        int weekStart = mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
        for(int i = 0; i < 7; i++) {
            // Maps column i to an index into WEEK_NAMES. With Sunday first the offset is 0, so
            // column 0 is 日. With Monday first the offset is 1, so column 0 gets 一 and column 6
            // wraps to (1+6)%7=0, which is 日.
            int dow = ((weekStart - Calendar.SUNDAY) + i) % 7;
            v.setTextViewText(WEEK_TEXT_IDS[i], WEEK_NAMES[dow]);
            v.setTextViewTextSize(WEEK_TEXT_IDS[i], TypedValue.COMPLEX_UNIT_DIP, textSize);
            // Indices 0 and 6 are Sunday and Saturday, which get the dimmed colour.
            if(dow == 0 || dow == 6){
                v.setTextColor(WEEK_TEXT_IDS[i], colorText2);
            } else {
                v.setTextColor(WEEK_TEXT_IDS[i], colorText0);
            }
        }

        // The month is zero-padded to two digits, so March shows as 03.
        monthTv.setText(String.format(Locale.getDefault(), "%02d", month0));
        monthTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize2);
        monthTv.setTextColor(textColor2);

        PrefStore settings = ctx.extras;
        Calendar calendar = Calendar.getInstance();
        List<CalendarDayItem> items = new ArrayList<CalendarDayItem>();
        CalendarHelper dataSource = new CalendarHelper();
        // buildMonth takes a 1-based month and a week start of 1 for Monday or 0 for Sunday. Its
        // null entries are padding cells and become blank items flagged false with tag 0.
        for (DateInfo date : dataSource.buildMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, FirstDayOfWeekSetting.isMondayFirst(settings, false) ? 1 : 0)) {
            CalendarDayItem item;
            if (date != null) {
                // The tag is the day's epoch milliseconds, taken from the date's own Calendar.
                long tag = date.calendar.getTime().getTime();
                String lunar = dataSource.lunarText(date.year, date.month, date.day);
                String dayText = String.valueOf(date.day);
                item = new CalendarDayItem(dayText, lunar, tag, 0, true);
            } else {
                item = new CalendarDayItem("", "", 0L, 0, false);
            }
            items.add(item);
        }
        CalendarCellViewFactory factory = new CalendarCellViewFactory(this, textSize, today_color, colorText2, colorText0);

        int cellCount = items.size();
        // The row count is the cell count divided by 7, rounded up, so 35 cells give 5 rows and 36
        // give 6.
        int maxRows = cellCount / 7;
        if(cellCount % 7 != 0) maxRows++;

        CellListView gridView = new CellListView(this, factory, 7, maxRows);
        gridView.setItems(items);

        // The container is emptied before the new grid is added, so a refresh replaces the grid
        // instead of appending a second one.
        cal.removeAllViews();
        cal.remoteViews.addView(cal.viewId, gridView);
        // The root first gets the design page intent, and the branches below may bind a different
        // click intent on the same view.
        root.setOnClickPendingIntent(getDesignPendingIntent());
        if(isFeatureEnabled()){
            Intent intent = new Intent();
            root.remoteViews.bindClickIntent(root.viewId, intent);
        } else {
            String launch = (String) ctx.extras.get("launch", String.class, null);
            // With no stored launch target, the root keeps opening the design page.
            if(TextUtils.isEmpty(launch)){
                root.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent intent = new Intent();
                root.remoteViews.bindClickIntent(root.viewId, intent);
            }
        }

        return v;
    }
}
