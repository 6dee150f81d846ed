/*
 * Defines the widget groups, each with a display title and a size used by the discover page, plus
 * a NULL placeholder. The two static methods walk the constants in declaration order and return
 * either the groups or their titles. Both skip NULL, and both skip MIUI when MiuiWidgetSupport
 * reports no support.
 */
package com.example.raccoon.dialogwidget.app.config;

import java.util.ArrayList;
import java.util.List;

import unnamed.MiuiWidgetSupport;

/**
 * @describe:小部件的种类分类等，在此枚举类进行配置
 */
public enum WidgetGroupEnum {
    //每个分组对应的标题和发现页使用的大小
    TEST("测试", -1),
    /**
     * Most groups carry -1 as the discover size; eight give a positive number, such as 5 here.
     */
    COUNT_TIME("倒计时", 5),
    DECORATE("桌面图片", -1),
    TODO("待办清单", -1),
    ONE("句子集", -1),
    CALENDAR("日历日程", -1),
    NEW_INFO("新闻资讯", 2),
    TOOL("实用工具", 6),
    MUSIC("音乐播放器", -1),
    SYSTEM("系统信息", 4),
    CLOCK("桌面时间", 7),
    TIME("APP使用时间", 3),
    CHAT("互动娱乐", 2),
    UP("习惯养成", -1),
    WEATHER("实况天气", -1),
    TEXT("桌面文字", -1),
    NUM("计数器", -1),
    EXPRESS("快递信息", -1),
    MIUI("MIUI小部件", 4),

    /**
     * Placeholder with an empty title; it is the last of the twenty constants, and both list
     * methods drop it.
     */
    NULL("", -1);

    public String title;//分组标题
    public int discoverSize;//发现页使用的大小

    WidgetGroupEnum(String title, int discoverSize) {
        this.title = title;
        this.discoverSize = discoverSize;
    }

    public int getDiscoverSize() {
        return discoverSize;
    }

    public String getTitle() {
        return title;
    }

    public static List<WidgetGroupEnum> getAllEnum() {
        WidgetGroupEnum[] wges = WidgetGroupEnum.values();
        List<WidgetGroupEnum> list = new ArrayList<>();
        // The bound 20 equals the current number of constants, NULL included. A constant added
        // after that would never be read, and with fewer than twenty constants wges[19] throws
        // ArrayIndexOutOfBoundsException. With MIUI support the list has nineteen groups, without
        // it eighteen.
        for (int i = 0; i < 20; i++) {
            WidgetGroupEnum wge = wges[i];
            if (!wge.equals(WidgetGroupEnum.NULL) && (MiuiWidgetSupport.isWidgetSupported() || !wge.equals(WidgetGroupEnum.MIUI))) {
                list.add(wge);
            }
        }
        return list;
    }

    /**
     * Applies the same filter as getAllEnum, so position i in both lists names the same group as
     * long as the support check gives the same answer both times.
     */
    public static List<String> getAllTitle() {
        WidgetGroupEnum[] wges = WidgetGroupEnum.values();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            WidgetGroupEnum wge = wges[i];
            if (!wge.equals(WidgetGroupEnum.NULL) && (MiuiWidgetSupport.isWidgetSupported() || !wge.equals(WidgetGroupEnum.MIUI))) {
                list.add(wge.title);
            }
        }
        return list;
    }
}
