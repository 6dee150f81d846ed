/*
 * Checks that the lunar 2x2 calendar widget draws today's lunar date, year, yi (suitable) and ji
 * (avoid) texts, in both the placed layout and the home list preview. Expected texts come from the
 * widget's own static helpers applied to a Lunar built by the lunar-calendar library, so the first
 * test holds on any day. The second test pins those helpers to literal outputs for one fixed solar
 * day and for short item lists.
 */
package com.jalnezo.widget.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.PrefStore;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
public class CalendarLunar2x2WidgetTest {

    @Test
    public void drawsTodaysLunarDateAndYiJi() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetCenter.instance.delayedTaskRunner.enabled = true;
        CalendarLunar2x2Widget widget = new CalendarLunar2x2Widget(app, 7);
        widget.serialId = "lunar";
        WidgetContext config = new WidgetContext(app, 7, "lunar", new PrefStore(), new Point(400, 400), false);
        // Builds the layout for the placed widget (id 7, preview flag off) and applies it into a
        // throwaway FrameLayout, so findViewById can reach the text views.
        View view = widget.createLayout(config).apply(app, new FrameLayout(app));

        // the phone's own day, whatever its zone
        java.time.LocalDate day = java.time.LocalDate.now();
        // Converting today's year, month and day through Solar gives the lunar date the widget
        // should be drawing now.
        Lunar today = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getLunar();
        assertEquals(CalendarLunar2x2Widget.lunarMonthDay(today), ((TextView) view.findViewById(R.id.month)).getText().toString());
        assertEquals(CalendarLunar2x2Widget.lunarYear(today), ((TextView) view.findViewById(R.id.lunar_tv)).getText().toString());
        assertEquals(CalendarLunar2x2Widget.joinItems(today.getDayYi()), ((TextView) view.findViewById(R.id.yi_tv)).getText().toString());
        assertEquals(CalendarLunar2x2Widget.joinItems(today.getDayJi()), ((TextView) view.findViewById(R.id.ji_tv)).getText().toString());

        // the home list preview shows the same texts
        View preview = widget.obtainView(new WidgetContext(app, -1, null, new PrefStore(), new Point(400, 400), true));
        // The preview context uses widget id -1, no serial id and the preview flag on. Only the
        // month-day and yi texts are compared here.
        assertEquals(CalendarLunar2x2Widget.lunarMonthDay(today), ((TextView) preview.findViewById(R.id.month)).getText().toString());
        assertEquals(CalendarLunar2x2Widget.joinItems(today.getDayYi()), ((TextView) preview.findViewById(R.id.yi_tv)).getText().toString());
    }

    @Test
    public void lunarTextsAndYiJiRules() {
        Lunar newYear = Solar.fromYmd(2024, 2, 10).getLunar();
        assertEquals("正月初一", CalendarLunar2x2Widget.lunarMonthDay(newYear));
        assertEquals("甲辰年 龙", CalendarLunar2x2Widget.lunarYear(newYear));
        // at most four items, joined by spaces
        assertEquals("祭祀 祈福 求嗣 开光", CalendarLunar2x2Widget.joinItems(Arrays.asList("祭祀", "祈福", "求嗣", "开光", "出行")));
        // A single item comes back as it is, with no separator added.
        assertEquals("诸事不宜", CalendarLunar2x2Widget.joinItems(Arrays.asList("诸事不宜")));
    }
}
