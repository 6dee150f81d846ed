/*
 * Builds a 4×2 calendar card with a month grid under a weekday header, the month number, and a
 * side panel. The panel shows either today's lunar date with a weekday emoji or up to three
 * upcoming holiday cards. createLayout registers a holder for each view id in one map and fills
 * the grid from CalendarHelper through HolidayViewBinder and CellListView. It then picks the panel
 * from the "boolean_2" setting and wires clicks last. onSave registers dateChangedReceiver for
 * ACTION_DATE_CHANGED and onDestroy unregisters it, so between those calls a date rollover calls
 * finishRefresh.
 */
package com.jalnezo.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.nlf.calendar.util.LunarUtil;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import unnamed.AppTimeZone;
import unnamed.AppRadiusSlider;
import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.BooleanSetting;
import unnamed.CalendarDayItem;
import unnamed.CalendarHelper;
import unnamed.DateInfo;
import unnamed.CalendarDesignFragment;
import unnamed.CellListView;
import unnamed.ColorUtils;
import unnamed.DateText;
import unnamed.DesignPageAnnotation;
import unnamed.FirstDayOfWeekSetting;
import unnamed.HolidayCardBuilder;
import unnamed.HolidayItem;
import unnamed.HolidayRepository;
import unnamed.HolidayViewBinder;
import unnamed.LunarDate;
import unnamed.ParentLayoutHolder;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.RemoteViewsWrapper;
import unnamed.TemplateColorFeature;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.ViewGroupHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;

@WidgetInfo(
        widgetId = 61,
        searchId = 1061,
        widgetName = "日历",
        tags = {"日历", "节日", "假期"},
        previewWidth = 4,
        previewHeight = 2,
        previewViewApi = 24,
        widgetDescription = ""
)
@DesignPageAnnotation(CalendarDesignFragment.class)
public class CalendarHolidayWidget extends WidgetBase {
    public CalendarHolidayWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int widgetId) {
        PrefStore widgetSettings = loadWidgetSettings();
        // The widgetId argument is compared with the calendar_layout view id. Only that match
        // opens the stored "launch" target, and an empty or missing target is ignored.
        if(widgetId == R.id.calendar_layout){
            String launch = widgetSettings.get("launch", String.class, null);
            if(!TextUtils.isEmpty(launch)) AppUtils.launchTarget(context, launch);
        }
    }

    @Override
    public void onSave(final PrefStore settings) {
        // Listens only for ACTION_DATE_CHANGED through the shared ReceiverRegistry, and the
        // registration lasts until onDestroy.
        IntentFilter f = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(f, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance that onSave registered.
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    // 日期变化时刷新小组件
    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions delivered to this receiver are ignored, and only a date change calls
            // finishRefresh.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction()))
                finishRefresh();
        }
    };

    @Override
    public View obtainView(WidgetContext ctx) {
        // The preview ImageView is created on the application context from UsageStatsUtils rather
        // than on ctx.context, and CENTER_CROP trims the image to fill its box.
        ImageView view = new ImageView(UsageStatsUtils.getAppContext());
        if(ctx.night){
            view.setImageResource(R.drawable.appwidget_calendar_holiday_preview_night);
        }else {
            view.setImageResource(R.drawable.appwidget_calendar_holiday_preview);
        }
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    // Weekday labels are indexed from Sunday at 0 to Saturday at 6.
    public static String[] WEEK_NAMES = {"日","一","二","三","四","五","六"};

    // These are the header cells from left to right, filled by index in the loop in createLayout.
    public static int[] WEEK_TEXT_IDS = {
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3,
            R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7,
    };
    // 7 个 emoji drawable：按今天的星期取对应的 emoji。
    // Calendar.DAY_OF_WEEK 1..7 = SUNDAY..SATURDAY；数组下标按同样顺序。
    public static int[] WEEK_EMOJI_IDS = {
            R.drawable.img_week_7_emoji, // 1 周日
            R.drawable.img_week_1_emoji, // 2 周一
            R.drawable.img_week_2_emoji, // 3 周二
            R.drawable.img_week_3_emoji, // 4 周三
            R.drawable.img_week_4_emoji, // 5 周四
            R.drawable.img_week_5_emoji, // 6 周五
            R.drawable.img_week_6_emoji, // 7 周六
    };


    @Override
    public WidgetRemoteViews createLayout(WidgetContext ctx) {
        PrefStore settings = ctx.extras;
        int rootLayoutId = R.layout.appwidget_calendar_holiday_card;

        final WidgetRemoteViews v = new WidgetRemoteViews(this, rootLayoutId );
        // Each holder below is registered in this map under its own view id, and the map is passed
        // to every TextBuilder.chainText call.
        HashMap<Integer, RemoteViewsWrapper> map = new HashMap<>();

        RemoteViewsWrapper root = new ParentLayoutHolder(v, R.id.parent_layout); map.put(R.id.parent_layout, root);
        WidgetBackgroundView bg = new WidgetBackgroundView(v, R.id.bg_img); map.put(R.id.bg_img, bg);
        RemoteViewsWrapper cal = new ViewGroupHolder(v, R.id.calendar_layout); map.put(R.id.calendar_layout, cal);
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
        RemoteViewsWrapper wrapCalendar = new ParentLayoutHolder(v, R.id.wrap_calendar); map.put(R.id.wrap_calendar, wrapCalendar);
        RemoteViewsWrapper lunarInfoLayout = new ViewGroupHolder(v, R.id.lunar_info_layout); map.put(R.id.lunar_info_layout, lunarInfoLayout);
        WidgetBackgroundView emojiImg = new WidgetBackgroundView(v, R.id.emoji_img); map.put(R.id.emoji_img, emojiImg);
        TextHolder dateTv = new DateText(v, R.id.date_tv); map.put(R.id.date_tv, dateTv);
        TextHolder dateDetailTv = new TextHolder(v, R.id.date_detail_tv); map.put(R.id.date_detail_tv, dateDetailTv);
        RemoteViewsWrapper holidayInfoLayout = new ViewGroupHolder(v, R.id.holiday_info_layout); map.put(R.id.holiday_info_layout, holidayInfoLayout);
        TextHolder holidayTitleTv = new TextHolder(v, R.id.holiday_title_tv); map.put(R.id.holiday_title_tv, holidayTitleTv);
        RemoteViewsWrapper holidayInfoContextLayout = new ViewGroupHolder(v, R.id.holiday_info_context_layout); map.put(R.id.holiday_info_context_layout, holidayInfoContextLayout);

        bg.applyDefaultBackground(ctx);
        // The show flag (default true) and the two text sizes go to HolidayViewBinder.
        // "progress_2" (default 70) becomes the month label's text alpha, and the template colour
        // (defaults 6323595 and 51) becomes its text colour.
        boolean show = BooleanSetting.readValue(settings, true);
        int textSize = AppSizeSlider.readSize(settings, 14);
        int textSize1 = AppRadiusSlider.readRadius(settings, 8);
        int colorText0 = ColorUtils.getTextColor(ctx);
        int colorText2 = settings.get("progress_2", int.class, 70);
        int colorText3 = TemplateColorFeature.loadColor(settings, 6323595, 51);

        boolean mondayFirst = FirstDayOfWeekSetting.isMondayFirst(settings, false);
        int weekStart = mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
        for(int i = 0; i < 7; i++) {
            // Column i gets WEEK_NAMES[(offset+i)%7], where the offset is 0 for Sunday first and 1
            // for Monday first. With Monday first, column 6 wraps to index 0, which is 日.
            int dow = ((weekStart - Calendar.SUNDAY) + i) % 7;
            v.setTextViewText(WEEK_TEXT_IDS[i], WEEK_NAMES[dow]);
            v.setTextColor(WEEK_TEXT_IDS[i], colorText0);
        }



        Calendar calendar = Calendar.getInstance();
        List<CalendarDayItem> items = new ArrayList<CalendarDayItem>();
        CalendarHelper dataSource = new CalendarHelper();
        // The month is passed 1-based and the week start as 1 for Monday or 0 for Sunday. Null
        // entries pad the grid and become blank items flagged false.
        for (DateInfo date : dataSource.buildMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, FirstDayOfWeekSetting.isMondayFirst(settings, false) ? 1 : 0)) {
            CalendarDayItem item;
            if (date != null) {
                // The tag is the day's epoch milliseconds.
                long tag = date.calendar.getTime().getTime();
                String lunar = dataSource.lunarText(date.year, date.month, date.day);
                String dayText = String.valueOf(date.day);
                item = new CalendarDayItem(dayText, lunar, tag, 0, true);
            } else {
                item = new CalendarDayItem("", "", 0L, 0, false);
            }
            items.add(item);
        }
        int cellCount = items.size();
        // The row count is the cell count over 7, rounded up, so 42 cells give 6 rows and 30 give
        // 5.
        int maxRows = cellCount / 7;
        if(cellCount % 7 != 0) maxRows++;

        // HolidayViewBinder renders every cell with the main text colour, the two sizes, the show
        // flag and the full settings.
        CellListView gridView = new CellListView(this, new HolidayViewBinder(this, colorText0, textSize, textSize1, show, settings), 7, maxRows);
        gridView.setItems(items);

        // The container is emptied first so that each rebuild holds only one grid.
        wrapCalendar.removeAllViews();
        wrapCalendar.remoteViews.addView(wrapCalendar.viewId, gridView);

        Date nowTime = new Date();
        TimeZone zone = AppTimeZone.zone;
        // Current time in AppTimeZone.zone. Only the 1-based month is used and it is shown without
        // padding, for example 3 for March.
        Calendar now = Calendar.getInstance(zone); now.setTime(nowTime);
        now.set(Calendar.MILLISECOND, 0);
        //年
        now.get(Calendar.YEAR);
        //月
        int month = now.get(Calendar.MONTH) + 1;
        //日
        now.get(Calendar.DAY_OF_MONTH);
        //时
        now.get(Calendar.HOUR_OF_DAY);
        //分
        now.get(Calendar.MINUTE);
        //秒
        now.get(Calendar.SECOND);
        // Alpha and colour are applied in separate calls, with the alpha from "progress_2" and the
        // colour from the template feature.
        monthTv.setTextAlpha(colorText2);
        monthTv.setTextColor(colorText3);
        monthTv.setText(String.valueOf(month));

        // cardType: 0=农历信息, 1=假期列表
        int cardType = settings.get("boolean_2", boolean.class, Boolean.FALSE) ? 0 : 1;

        if (cardType == 0) {
            lunarInfoLayout.setVisibility(View.VISIBLE);
            holidayInfoLayout.setVisibility(View.GONE);
            // 按今天的星期查表取 emoji
            Date todayTime = new Date();
            Calendar today = Calendar.getInstance(zone); today.setTime(todayTime);
            today.set(Calendar.MILLISECOND, 0);
            today.get(Calendar.YEAR);
            today.get(Calendar.MONTH);
            today.get(Calendar.DAY_OF_MONTH);
            today.get(Calendar.HOUR_OF_DAY);
            today.get(Calendar.MINUTE);
            today.get(Calendar.SECOND);
            // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives the array index. A
            // Wednesday is 4, which gives index 3 and img_week_3_emoji.
            emojiImg.setImageResource(WEEK_EMOJI_IDS[today.get(Calendar.DAY_OF_WEEK) - 1]);

                Date nowTim = new Date();
            // LunarDate is built from a plain Date taken at this point.
            LunarDate lunarDate = new LunarDate(nowTim);
            dateDetailTv.setTextColor(colorText0);
            String monthCn = lunarDate.getMonth();
            String dayCn = lunarDate.getDay();
            // The +1 on each index skips the blank first entry of LunarUtil's GAN, ZHI and
            // SHENGXIAO tables, whose real values start at 1.
            String yearGanZhi = LunarUtil.GAN[lunarDate.yearStemIndex + 1] + LunarUtil.ZHI[lunarDate.yearBranchIndex + 1];
            String zodiac = LunarUtil.SHENGXIAO[lunarDate.zodiacIndex + 1];
                // The text has two lines: the lunar month plus 月 and the lunar day, then the
                // year's stem-branch name plus 年 and the zodiac animal.
                dateDetailTv.setText(monthCn + "月" + dayCn + "\n" + yearGanZhi + "年 " + zodiac);
            dateTv.setTextColor(colorText0);

        } else {
            lunarInfoLayout.setVisibility(View.GONE);
            holidayInfoLayout.setVisibility(View.VISIBLE);
            // 清空假期卡片容器后重建
            holidayInfoContextLayout.removeAllViews();
            holidayTitleTv.setTextColor(colorText0);

            HolidayRepository repo = new HolidayRepository();
            List<HolidayItem> items1 = repo.loadHolidays();

            // 固定 3 个卡位，不足的用空卡片补齐
            int gap = 3;
            // With no holidays, a single red hint card is added with its day count and extra
            // fields hidden. gap keeps its value of 3, so three blank cards follow it, four cards
            // in total.
            if (items1.isEmpty()) {
                // 没假期：显示一张提示卡片
                HolidayCardBuilder card = HolidayCardBuilder.create(this);
                card.background.setBackgroundColor(0xFFF44336);
                card.title.remoteViews.setTextViewText(card.title.viewId, "今年已无假期");
                card.title.setTextColor(colorText0);
                card.subtitle.remoteViews.setTextViewText(card.subtitle.viewId, "期待新的一年");
                card.subtitle.setTextColor(colorText0);
                card.daysLeft.setVisibility(View.GONE);
                card.extra.setVisibility(View.GONE);
                holidayInfoContextLayout.addView(card.root);
            } else {
                // 取最多 3 个
                gap = items1.size() > 3 ? 0 : 3 - items1.size();
                int maxShow = 3 - gap;
                for (int i = 0; i < maxShow; i++) {
                    HolidayItem it = items1.get(i);
                    HolidayCardBuilder card = HolidayCardBuilder.create(this);
                    card.background.setBackgroundColor(0xFFF44336);
                    card.title.setText(it.title);
                    card.title.setTextColor(colorText0);
                    card.subtitle.setText(it.range);
                    card.subtitle.setTextColor(colorText0);
                    // daysLeft is shown as plain decimal text through string concatenation.
                    card.daysLeft.setText(it.daysLeft + "");
                    card.daysLeft.setTextColor(colorText0);
                    card.daysLeft.setVisibility(View.VISIBLE);
                    card.extra.setTextColor(colorText0);
                    card.extra.setVisibility(View.VISIBLE);
                    holidayInfoContextLayout.addView(card.root);
                }
            }
            for (int i = 0; i < gap; i++) {
                // Blank cards come straight from HolidayCardBuilder.create with no text or colour
                // set.
                HolidayCardBuilder card = HolidayCardBuilder.create(this);
                holidayInfoContextLayout.addView(card.root);
            }
        }

        // With the feature on, bindClickIntent on the root returns an intent that is then bound to
        // the calendar layout as well. With it off, the root opens the design page and the
        // calendar layout gets an empty intent.
        if(isFeatureEnabled()){
            Intent intent = TextBuilder.bindClickIntent(root.remoteViews, root.viewId, new Intent());
            cal.remoteViews.bindClickIntent(cal.viewId, intent);
        } else {
            root.setOnClickPendingIntent(getDesignPendingIntent());
            Intent intent = new Intent();
            cal.remoteViews.bindClickIntent(cal.viewId, intent);
        }

        return v;
    }
}
