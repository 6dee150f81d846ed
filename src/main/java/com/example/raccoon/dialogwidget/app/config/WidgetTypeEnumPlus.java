/*
 * Catalogs every desktop widget the app offers as an enum constant that binds a widget class to a
 * discover group and a default grid span, and builds the lists the discover screens show from that
 * catalog. getAll() is the base: it takes values() in declaration order, drops the NULL
 * placeholder and, when REMOVE_DEBUG_DATA is set, the TEST entries. getAll(group) filters that
 * list by group. getDiscoverData() buckets the same list by group in first-seen order, caps each
 * bucket to the group's discover size and skips widgets that AppWidgetCenter reports as not
 * enabled. MIUI widgets come from MiuiWidgetEnum rather than from these constants, and
 * getHotWidget() returns a fixed hand-picked preview list.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.app.box.AppBoxWidget;
import com.jalnezo.widget.app.box.GridAppBoxWidget;
import com.jalnezo.widget.battery.BlockBatteryWidget;
import com.jalnezo.widget.battery.CardBatteryWidget;
import com.jalnezo.widget.calendar.Calendar2x2Widget;
import com.jalnezo.widget.calendar.Calendar4x2Widget;
import com.jalnezo.widget.calendar.CalendarApple2x2Widget;
import com.jalnezo.widget.calendar.CalendarHolidayWidget;
import com.jalnezo.widget.calendar.CalendarLunar2x2Widget;
import com.jalnezo.widget.calendar.CalendarPure4x2Widget;
import com.jalnezo.widget.chat.ChatWidget;
import com.jalnezo.widget.check.in.CheckInWidget;
import com.jalnezo.widget.chronometer.CardChronometerWidget;
import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clock.Clock1111Widget;
import com.jalnezo.widget.clock.Clock2222Widget;
import com.jalnezo.widget.clock.CreativeWidget102;
import com.jalnezo.widget.constellation.CardConstellationWidget;
import com.jalnezo.widget.count.tool.BlockCountToolWidget;
import com.jalnezo.widget.count.tool.CardCountToolWidget;
import com.jalnezo.widget.count.tool.ChipCountToolWidget;
import com.jalnezo.widget.doraemon.DoraemonWidget;
import com.jalnezo.widget.express.ChipExpressWidget;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.gif.GifWidget;
import com.jalnezo.widget.music.CardMusicWidget;
import com.jalnezo.widget.music.MusicWidget;
import com.jalnezo.widget.music.SquareMusicWidget;
import com.jalnezo.widget.music.StandardMusicWidget;
import com.jalnezo.widget.music.XiaomiMusic2x1Widget;
import com.jalnezo.widget.news.CardAllInOneHotWidget;
import com.jalnezo.widget.news.CardBaiduHotWidget;
import com.jalnezo.widget.news.CardDouyinHotWidget;
import com.jalnezo.widget.news.CardRssWidget;
import com.jalnezo.widget.news.CardWeiboHotWidget;
import com.jalnezo.widget.news.CardWorldCupWidget;
import com.jalnezo.widget.news.RssWidget;
import com.jalnezo.widget.notification.box.NotificationBoxWidget;
import com.jalnezo.widget.picture.PictureWidget;
import com.jalnezo.widget.picture.SinglePictureWidget;
import com.jalnezo.widget.pr.site.logo.PrSiteLogoWidget;
import com.jalnezo.widget.quick.start.AlipayQuickStart2x1Widget;
import com.jalnezo.widget.quick.start.AlipayQuickStart2x2Widget;
import com.jalnezo.widget.quick.start.GridQuickStartWidget;
import com.jalnezo.widget.quick.start.ListQuickStartWidget;
import com.jalnezo.widget.quick.start.MultifunctionWidget;
import com.jalnezo.widget.quick.start.WechatQuickStart2x1Widget;
import com.jalnezo.widget.quick.start.WechatQuickStart2x2Widget;
import com.jalnezo.widget.random.BlockRandomWidget;
import com.jalnezo.widget.random.CardRandomWidget;
import com.jalnezo.widget.sentence.BlockSentenceWidget;
import com.jalnezo.widget.sentence.BubbleSentenceWidget;
import com.jalnezo.widget.sentence.CardSentenceWidget;
import com.jalnezo.widget.sentence.ChipSentenceWidget;
import com.jalnezo.widget.sentence.LyricsWidget;
import com.jalnezo.widget.stardewvalley.StardewvalleyCircleClockWidget;
import com.jalnezo.widget.stardewvalley.StardewvalleyGoldClock104Widget;
import com.jalnezo.widget.stardewvalley.StardewvalleyPanel105Widget;
import com.jalnezo.widget.system.panel.CardSystemPanelWidget;
import com.jalnezo.widget.system.panel.SystemPanel2Widget;
import com.jalnezo.widget.target.TargetWidget;
import com.jalnezo.widget.text.BlockTextWidget;
import com.jalnezo.widget.text.BubbleTextWidget;
import com.jalnezo.widget.text.CardTextMarqueeWidget;
import com.jalnezo.widget.text.CardTextWidget;
import com.jalnezo.widget.text.ChipTextWidget;
import com.jalnezo.widget.time.AnniversaryTimeWidget;
import com.jalnezo.widget.time.BirthdayCountTimeWidget;
import com.jalnezo.widget.time.BlockTimeWidget;
import com.jalnezo.widget.time.BubbleTimeWidget;
import com.jalnezo.widget.time.CardTimeWidget;
import com.jalnezo.widget.time.ChipTimeWidget;
import com.jalnezo.widget.time.ListTimeWidget;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidget;
import com.jalnezo.widget.todo.CardCalendarWidget;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.touch.fish.BubbleTouchFishWidget;
import com.jalnezo.widget.touch.fish.CardTouchFishWidget;
import com.jalnezo.widget.weather.BlockWeatherWidget;
import com.jalnezo.widget.weather.BubbleWeatherWidget;
import com.jalnezo.widget.weather.CardWeatherWidget;
import com.jalnezo.widget.weather.ChipWeatherWidget;
import com.jalnezo.widget.webview.WebViewWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DiscoverGroup;
import unnamed.DiscoverItem;
import unnamed.DiscoverWidgetItem;
import unnamed.HomeItemAdapter.WidgetPreviewItem;
import unnamed.MiuiWidgetSupport;
import unnamed.WidgetBase;
import unnamed.WidgetInfo2;

/**
 * Implements WidgetInfo2 so these constants can share one List<WidgetInfo2> with the
 * MiuiWidgetEnum entries. Declaration order matters, because every list built here follows
 * values().
 */
public enum WidgetTypeEnumPlus implements WidgetInfo2 {

    /**
     * TEST entries come first, but getDiscoverData always drops the TEST bucket, so they never
     * show as a discover group. They still come back from getAll() and
     * getAll(WidgetGroupEnum.TEST) unless REMOVE_DEBUG_DATA is true.
     */
    星露谷时钟(WidgetGroupEnum.TEST,StardewvalleyCircleClockWidget.class , SpanSize.D2x2),
    黄金钟(WidgetGroupEnum.TEST,StardewvalleyGoldClock104Widget.class , SpanSize.D2x2),
    星露谷面板(WidgetGroupEnum.TEST,StardewvalleyPanel105Widget.class , SpanSize.D2x2),
    歌词集(WidgetGroupEnum.TEST, LyricsWidget.class, SpanSize.D4x2),

    /**
     * CALENDAR is the first group declared after TEST, so once TEST is removed it becomes the
     * first non-MIUI group in getDiscoverData(). Declaring a constant of another group above it
     * would move that group ahead of CALENDAR.
     */
    CalendarLunar2x2Widget(WidgetGroupEnum.CALENDAR, CalendarLunar2x2Widget.class, SpanSize.D2x2),
    CPure4x2Widget(WidgetGroupEnum.CALENDAR, CalendarPure4x2Widget.class, SpanSize.D4x2),
    Calendar2x2Widget(WidgetGroupEnum.CALENDAR, Calendar2x2Widget.class, SpanSize.D2x2),
    C4x2Widget(WidgetGroupEnum.CALENDAR, Calendar4x2Widget.class, SpanSize.D4x2),
    菠萝日历(WidgetGroupEnum.CALENDAR, CalendarApple2x2Widget.class, SpanSize.D2x2),
    HOLIDAY_CALENDAR(WidgetGroupEnum.CALENDAR, CalendarHolidayWidget.class, SpanSize.D4x2),

    // 音乐
    SquareMusicWidget(WidgetGroupEnum.MUSIC, SquareMusicWidget.class, SpanSize.D2x2),
    /**
     * The SpanSize given to each constant is only its default. getDiscoverSpanSize() exposes just
     * its width, and getHotWidget() may pair the same constant with a different SpanSize.
     */
    StandardMusicWidget(WidgetGroupEnum.MUSIC, StandardMusicWidget.class, SpanSize.D4x2),
    XiaomiMusic2x1(WidgetGroupEnum.MUSIC, XiaomiMusic2x1Widget.class, SpanSize.D3x3),
    MUSIC(WidgetGroupEnum.MUSIC, MusicWidget.class, SpanSize.D3x3),
    CARD_MUSIC(WidgetGroupEnum.MUSIC, CardMusicWidget.class, SpanSize.D6x2),

    // 工具
    WechatQuickStart2x1(WidgetGroupEnum.TOOL, WechatQuickStart2x1Widget.class, SpanSize.D2x2),
    /**
     * The TOOL group holds twelve constants. With a discover size of 4, getDiscoverData would
     * preview only the first four in this order (the two 2x1 and two 2x2 quick starts) and set
     * hasMore to true.
     */
    AlipayQuickStart2x1(WidgetGroupEnum.TOOL, AlipayQuickStart2x1Widget.class, SpanSize.D2x2),
    WechatQuickStart2x2(WidgetGroupEnum.TOOL, WechatQuickStart2x2Widget.class, SpanSize.D2x2),
    AlipayQuickStart2x2(WidgetGroupEnum.TOOL, AlipayQuickStart2x2Widget.class, SpanSize.D2x2),
    GRID_APP_BOX(WidgetGroupEnum.TOOL, GridAppBoxWidget.class, SpanSize.D2x2),
    CardChronometerWidget(WidgetGroupEnum.TOOL, CardChronometerWidget.class, SpanSize.D2x2),
    Multifunction(WidgetGroupEnum.TOOL, MultifunctionWidget.class, SpanSize.D2x2),
    GRID_QUICK_START(WidgetGroupEnum.TOOL, GridQuickStartWidget.class, SpanSize.D2x2),
    LIST_QUICK_START(WidgetGroupEnum.TOOL, ListQuickStartWidget.class, SpanSize.D2x2),
    APP_BOX(WidgetGroupEnum.TOOL, AppBoxWidget.class, SpanSize.D2x2),
    LIST_CLIPBOARD(WidgetGroupEnum.TOOL, ListClipboardWidget.class, SpanSize.D4x2),
    WEB_VIEW(WidgetGroupEnum.TOOL, WebViewWidget.class, SpanSize.D2x2),

    // 时间
    BirthdayCountTimeWidget(WidgetGroupEnum.COUNT_TIME, BirthdayCountTimeWidget.class, SpanSize.D3x3),
    /**
     * Within a group, entries keep declaration order, so reordering these lines changes which
     * widgets fall inside a capped discover preview.
     */
    AnniversaryTimeWidget(WidgetGroupEnum.COUNT_TIME, AnniversaryTimeWidget.class, SpanSize.D3x3),
    BUBBLE_TIME(WidgetGroupEnum.COUNT_TIME, BubbleTimeWidget.class, SpanSize.D4x2),
    CARD_TIME(WidgetGroupEnum.COUNT_TIME, CardTimeWidget.class, SpanSize.D2x2),
    LIST_TIME(WidgetGroupEnum.COUNT_TIME, ListTimeWidget.class, SpanSize.D6x3),
    CHIP_TIME(WidgetGroupEnum.COUNT_TIME, ChipTimeWidget.class, SpanSize.D6x2),
    BLOCK_TIME(WidgetGroupEnum.COUNT_TIME, BlockTimeWidget.class, SpanSize.D6x2),

    // 待办
    列表待办清单(WidgetGroupEnum.TODO, ListTodoWidget.class, SpanSize.D6x3),
    CardCalendarWidget(WidgetGroupEnum.TODO, CardCalendarWidget.class, SpanSize.D6x3),
    /**
     * getHotWidget names constants such as this one and 列表待办清单 directly, so renaming them means
     * updating that method too.
     */
    四象限待办(WidgetGroupEnum.TODO, QuadrantWidget.class, SpanSize.D6x6),

    // 一言
    CARD_SENTENCE(WidgetGroupEnum.ONE, CardSentenceWidget.class, SpanSize.D2x2),
    BUBBLE_SENTENCE(WidgetGroupEnum.ONE, BubbleSentenceWidget.class, SpanSize.D4x2),
    CHIP_SENTENCE(WidgetGroupEnum.ONE, ChipSentenceWidget.class, SpanSize.D6x2),
    BLOCK_SENTENCE(WidgetGroupEnum.ONE, BlockSentenceWidget.class, SpanSize.D6x2),

    // 热搜
    CardAllInOneHotWidget(WidgetGroupEnum.NEW_INFO, CardAllInOneHotWidget.class, SpanSize.D6x3),
    抖音热搜(WidgetGroupEnum.NEW_INFO, CardDouyinHotWidget.class, SpanSize.D6x3),
    微博热搜(WidgetGroupEnum.NEW_INFO, CardWeiboHotWidget.class, SpanSize.D6x3),
    百度热搜(WidgetGroupEnum.NEW_INFO, CardBaiduHotWidget.class, SpanSize.D6x3),
    历史上的今天(WidgetGroupEnum.NEW_INFO, TodayOnHistoryWidget.class, SpanSize.D6x3),
    RSS(WidgetGroupEnum.NEW_INFO, RssWidget.class, SpanSize.D6x3),
    CARD_RSS(WidgetGroupEnum.NEW_INFO, CardRssWidget.class, SpanSize.D6x3),
    CardWorldCupWidget(WidgetGroupEnum.NEW_INFO, CardWorldCupWidget.class, SpanSize.D6x3),

    // 桌面装饰
    桌面图片(WidgetGroupEnum.DECORATE, PictureWidget.class, SpanSize.D3x3),
    GIF(WidgetGroupEnum.DECORATE, GifWidget.class, SpanSize.D3x3),
    SINGLE_PICTURE(WidgetGroupEnum.DECORATE, SinglePictureWidget.class, SpanSize.D2x2),

    // 时钟
    CLOCK_1111(WidgetGroupEnum.CLOCK, Clock1111Widget.class, SpanSize.D2x2),
    CLOCK_2222(WidgetGroupEnum.CLOCK, Clock2222Widget.class, SpanSize.D2x2),
    创意时钟102(WidgetGroupEnum.CLOCK, CreativeWidget102.class, SpanSize.D2x2),

    /**
     * These entries name their classes by fully qualified names instead of imports. The class
     * literal resolves to the same type either way.
     */
    CARD_CLOCK(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.CardClockWidget.class, SpanSize.D2x2),
    WeekClockWidget(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.WeekClockWidget.class, SpanSize.D2x2),
    CLOCK_WEATHER_2(WidgetGroupEnum.CLOCK, com.jalnezo.widget.weather.ClockWeatherWidget2.class, SpanSize.D4x2),
    MonthWidthTimeClockWidget(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.MonthWidthTimeClockWidget.class, SpanSize.D2x2),
    BUBBLE_CLOCK(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.BubbleClockWidget.class, SpanSize.D4x2),
    AnalogClock73Widget(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.AnalogClock73Widget.class, SpanSize.D2x2),
    BLOCK_CLOCK(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.BlockClockWidget.class, SpanSize.D4x2),
    ANDROID12_CLOCK_1(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.Android12Clock1Widget.class, SpanSize.D2x2),
    CLOCK_WEATHER_1(WidgetGroupEnum.CLOCK, com.jalnezo.widget.weather.ClockWeatherWidget1.class, SpanSize.D4x2),
    ANDROID12_CLOCK_2(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.Android12Clock2Widget.class, SpanSize.D2x2),
    CHIP_CLOCK(WidgetGroupEnum.CLOCK, com.jalnezo.widget.clock.ChipClockWidget.class, SpanSize.D4x2),

    //时间
    UsageStats109(WidgetGroupEnum.TIME, com.jalnezo.widget.usage.stats.UsageStats109Widget.class, SpanSize.D6x2),
    CARD_USAGE_STATS(WidgetGroupEnum.TIME, com.jalnezo.widget.usage.stats.CardUsageStatsWidget.class, SpanSize.D6x3),
    BUBBLE_USAGE_STATS(WidgetGroupEnum.TIME, com.jalnezo.widget.usage.stats.BubbleUsageStatsWidget.class, SpanSize.D6x2),
    GRID_USAGE_STATS(WidgetGroupEnum.TIME, com.jalnezo.widget.usage.stats.GridUsageStatsWidget.class, SpanSize.D6x3),
    CHIP_USAGE_STATS(WidgetGroupEnum.TIME, com.jalnezo.widget.usage.stats.ChipUsageStatsWidget.class, SpanSize.D6x2),

    //聊天
    CARD_CONSTELLATION(WidgetGroupEnum.CHAT, CardConstellationWidget.class, SpanSize.D4x2),
    DORAEMON(WidgetGroupEnum.CHAT, DoraemonWidget.class, SpanSize.D2x2),
    CHAT(WidgetGroupEnum.CHAT, ChatWidget.class, SpanSize.D4x2),
    PR_SITE_LOGO(WidgetGroupEnum.CHAT, PrSiteLogoWidget.class, SpanSize.D2x2),
    CARD_TOUCH_FISH(WidgetGroupEnum.CHAT, CardTouchFishWidget.class, SpanSize.D6x3),
    BUBBLE_TOUCH_FISH(WidgetGroupEnum.CHAT, BubbleTouchFishWidget.class, SpanSize.D6x3),

    // 系统信息
    系统信息面板2(WidgetGroupEnum.SYSTEM, SystemPanel2Widget.class, SpanSize.D2x2),
    系统信息面板(WidgetGroupEnum.SYSTEM, CardSystemPanelWidget.class, SpanSize.D4x2),
    电池卡片(WidgetGroupEnum.SYSTEM, CardBatteryWidget.class, SpanSize.D2x2),
    通知盒子(WidgetGroupEnum.SYSTEM, NotificationBoxWidget.class, SpanSize.D4x2),
    BLOCK_BATTERY(WidgetGroupEnum.SYSTEM, BlockBatteryWidget.class, SpanSize.D6x3),

    // 上学上班上进
    CHECK_IN(WidgetGroupEnum.UP, CheckInWidget.class, SpanSize.D6x3),
    TARGET(WidgetGroupEnum.UP, TargetWidget.class, SpanSize.D6x3),

    // 天气
    CARD_WEATHER(WidgetGroupEnum.WEATHER, CardWeatherWidget.class, SpanSize.D2x2),
    BLOCK_WEATHER(WidgetGroupEnum.WEATHER, BlockWeatherWidget.class, SpanSize.D4x2),
    BUBBLE_WEATHER(WidgetGroupEnum.WEATHER, BubbleWeatherWidget.class, SpanSize.D6x2),
    CHIP_WEATHER(WidgetGroupEnum.WEATHER, ChipWeatherWidget.class, SpanSize.D6x2),

    // 文本
    卡片文本(WidgetGroupEnum.TEXT, CardTextWidget.class, SpanSize.D2x2),
    气泡文本(WidgetGroupEnum.TEXT, BubbleTextWidget.class, SpanSize.D4x2),
    弹幕文本(WidgetGroupEnum.TEXT, ChipTextWidget.class, SpanSize.D6x2),
    方块文本(WidgetGroupEnum.TEXT, BlockTextWidget.class, SpanSize.D6x2),
    跑马灯文本(WidgetGroupEnum.TEXT, CardTextMarqueeWidget.class, SpanSize.D6x2),

    // 计数器 & 抽签
    卡片计数器(WidgetGroupEnum.NUM, CardCountToolWidget.class, SpanSize.D2x2),
    弹幕计数器(WidgetGroupEnum.NUM, ChipCountToolWidget.class, SpanSize.D4x2),
    卡片随机数(WidgetGroupEnum.NUM, CardRandomWidget.class, SpanSize.D2x2),
    方块计数器(WidgetGroupEnum.NUM, BlockCountToolWidget.class, SpanSize.D4x2),
    方块随机数(WidgetGroupEnum.NUM, BlockRandomWidget.class, SpanSize.D6x2),
    // 快递
    CHIP_EXPRESS(WidgetGroupEnum.EXPRESS, ChipExpressWidget.class, SpanSize.D6x2),
    /**
     * NULL, declared after this entry, carries a null widget class and SpanSize.NULL. getAll()
     * removes it, so it reaches none of the lists built here, although NULL.getWidgetClass()
     * itself returns null.
     */
    LIST_EXPRESS(WidgetGroupEnum.EXPRESS, ListExpressWidget.class, SpanSize.D6x3),
    // Null
    NULL(WidgetGroupEnum.NULL, null, SpanSize.NULL);

    /**
     * 为 true 时移除测试分组的调试数据
     */
    public static boolean REMOVE_DEBUG_DATA = false;

    /**
     * These fields are public and non-final, and each enum constant is one shared instance. An
     * assignment to any of them therefore changes that constant for every caller in the process.
     */
    public WidgetGroupEnum group;
    public Class<? extends WidgetBase> clazz;
    /**
     * Holds the width in grid cells, taken from SpanSize.w. It is the only dimension exposed
     * through WidgetInfo2, via getDiscoverSpanSize(). spanHeight, from SpanSize.h, has no accessor
     * in this enum.
     */
    public int spanSize;
    public int spanHeight;

    /**
     * Unpacks the SpanSize into two ints rather than keeping the SpanSize itself: w goes to
     * spanSize and h to spanHeight. For the NULL constant the null widget class is stored as
     * given.
     */
    WidgetTypeEnumPlus(WidgetGroupEnum group, Class<? extends WidgetBase> widgetClass, SpanSize spanSize) {
        this.group = group;
        this.clazz = widgetClass;
        this.spanSize = spanSize.w;
        this.spanHeight = spanSize.h;
    }

    /**
     * Builds a fresh ArrayList on every call, so callers can modify it without touching the enum.
     * REMOVE_DEBUG_DATA is read at call time, so a change to the flag takes effect on the next
     * call.
     */
    public static List<WidgetTypeEnumPlus> getAll() {
        List<WidgetTypeEnumPlus> plusWidgetList = new ArrayList<>(Arrays.asList(WidgetTypeEnumPlus.values()));
        // This is remove(Object), because the argument is an enum constant and not an int index.
        // It drops the one NULL entry.
        plusWidgetList.remove(WidgetTypeEnumPlus.NULL);
        if (REMOVE_DEBUG_DATA) {
            // Walks backwards so that removing index i only shifts elements already visited. A
            // forward loop would skip entries: with TEST constants at indices 0 and 1, removing 0
            // moves the second one to 0 while i advances to 1.
            for (int i = plusWidgetList.size() - 1; i >= 0; i--) {
                if (plusWidgetList.get(i).group.equals(WidgetGroupEnum.TEST)) {
                    plusWidgetList.remove(i);
                }
            }
        }
        return plusWidgetList;
    }

    /**
     * Used both by getAll(WidgetGroupEnum) for filtering and by getDiscoverData for bucketing.
     */
    public WidgetGroupEnum getGroup() {
        return group;
    }

    @Override
    public Class<? extends WidgetBase> getWidgetClass() {
        return clazz;
    }

    @Override
    public int getDiscoverSpanSize() {
        // Reports only the width. The height stays in the spanHeight field.
        return spanSize;
    }

    /**
     * Throws NullPointerException for a null group, because equals is called on the argument. MIUI
     * returns a copy of MiuiWidgetEnum.getAll() without consulting MiuiWidgetSupport, unlike
     * getDiscoverData. Any other group filters getAll(), so NULL always yields an empty list, and
     * TEST yields nothing once REMOVE_DEBUG_DATA is true.
     */
    public static List<WidgetInfo2> getAll(WidgetGroupEnum discoverGroup) {
        if(discoverGroup.equals(WidgetGroupEnum.MIUI))
            return new ArrayList<>(MiuiWidgetEnum.getAll());

        List<WidgetInfo2> widgetInfoList = new ArrayList<>();

        for (WidgetTypeEnumPlus widgetType : getAll()) {
            if (widgetType.getGroup().equals(discoverGroup)) {
                widgetInfoList.add(widgetType);
            }
        }

        return widgetInfoList;
    }

    public static List<DiscoverGroup> getDiscoverData() {
        // LinkedHashMap keeps groups in insertion order. MIUI comes first when supported, then
        // each group in the order its first constant is declared, and that becomes the order of
        // the returned DiscoverGroup list.
        Map<WidgetGroupEnum, List<WidgetInfo2>> widgetTypeMap = new LinkedHashMap<>();

        // MIUI is inserted before the loop so that, on supported devices, it leads the list. On
        // other devices there is no MIUI group at all.
        if (MiuiWidgetSupport.isWidgetSupported())
            widgetTypeMap.put(WidgetGroupEnum.MIUI, new ArrayList<>(MiuiWidgetEnum.getAll()));

        for (WidgetTypeEnumPlus widgetType : getAll()) {
            WidgetGroupEnum group = widgetType.getGroup();
            // Creates a group's bucket the first time one of its constants is met, then appends
            // constants in declaration order.
            List<WidgetInfo2> widgetGroup = widgetTypeMap.get(group);

            if (widgetGroup == null) {
                widgetGroup = new ArrayList<>();
                widgetTypeMap.put(group, widgetGroup);
            }
            widgetGroup.add(widgetType);
        }

        // TEST is dropped whatever REMOVE_DEBUG_DATA says, so test widgets never appear as a
        // discover group even while getAll() still returns them.
        widgetTypeMap.remove(WidgetGroupEnum.NULL);
        widgetTypeMap.remove(WidgetGroupEnum.TEST);

        List<DiscoverGroup> groupList = new ArrayList<>();
        for (WidgetGroupEnum groupKey : widgetTypeMap.keySet()) {
            List<WidgetInfo2> widgetInfoList = widgetTypeMap.get(groupKey);
            if(widgetInfoList==null) {
                continue;
            }
            // Each group's own cap on how many entries its preview covers. A value of -1 means the
            // whole group.
            int discoverSize = groupKey.getDiscoverSize();

            // With 12 TOOL entries and a cap of 4 this gives 4. With a cap of -1, Math.min would
            // give -1 and the loop below would run zero times, which is why -1 is replaced by the
            // full size next.
            int groupSize = Math.min(widgetInfoList.size(), discoverSize);

            // -1 表示整组都展示
            if (discoverSize == -1) {
                groupSize = widgetInfoList.size();
            }

            boolean hasMore = false;
            List<DiscoverItem> discoverItemList = new ArrayList<>();
            for (int i = 0; i < groupSize; i++) {

                WidgetInfo2 widget = widgetInfoList.get(i);
                // Disabled widgets are skipped but still use up one of the groupSize slots, so a
                // capped group can show fewer items than its cap. With a cap of 4 and two of the
                // first four disabled, only two items appear.
                if(AppWidgetCenter.instance.findWidgetInfoByClass(widget.getWidgetClass()).enable)
                    discoverItemList.add(new DiscoverWidgetItem(widget));

            }

            // hasMore compares the cap with the group's full size and ignores the enabled check.
            // Twelve entries capped to 4 give true; with a cap of -1 it is always false.
            if (groupSize < widgetInfoList.size())
                hasMore = true;

            // A group is added even when every previewed widget was disabled, in which case its
            // item list is empty.
            groupList.add(new DiscoverGroup(groupKey, discoverItemList, hasMore));
        }

        return groupList;
    }


    /**
     * Returns a fixed, hand-ordered list of 23 previews, built fresh on each call. The SpanSize
     * paired with a constant here can differ from the one it was declared with: SquareMusicWidget
     * is declared D2x2 but listed with D3x3. Unlike getDiscoverData, this list checks neither
     * AppWidgetCenter's enable flag nor REMOVE_DEBUG_DATA.
     */
    public static List<WidgetPreviewItem> getHotWidget() {
        List<WidgetPreviewItem> widgetPreviewItemList = new ArrayList<>();

        widgetPreviewItemList.add(new WidgetPreviewItem(UsageStats109, SpanSize.D6x2));
        widgetPreviewItemList.add(new WidgetPreviewItem(SquareMusicWidget, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(WeekClockWidget, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(MonthWidthTimeClockWidget, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(系统信息面板2, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(列表待办清单, SpanSize.D6x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(WechatQuickStart2x1, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(CLOCK_1111, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(CLOCK_2222, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(AlipayQuickStart2x1, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(微博热搜, SpanSize.D6x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(CalendarLunar2x2Widget, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(GRID_APP_BOX, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(GIF, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(Calendar2x2Widget, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(系统信息面板, SpanSize.D6x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(菠萝日历, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(DORAEMON, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(创意时钟102, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(CARD_WEATHER, SpanSize.D3x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(C4x2Widget, SpanSize.D6x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(LIST_TIME, SpanSize.D6x3));
        widgetPreviewItemList.add(new WidgetPreviewItem(四象限待办, SpanSize.D6x6));

        return widgetPreviewItemList;
    }

}
