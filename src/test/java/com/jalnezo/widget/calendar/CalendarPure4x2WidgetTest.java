/*
 * Draws the pure 4x2 calendar and checks three things: the week header order chosen by the
 * "boolean_1" style key, the lunar description of today, and the number of week rows in the month
 * grid. The draw helper builds a non-preview layout for widget id 11 with serial "pure" at
 * 800x400. The row count is derived from java.util.Calendar rather than hard-coded, so the test
 * holds in any month.
 */
package com.jalnezo.widget.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.nlf.calendar.util.LunarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import unnamed.LunarDate;
import unnamed.PrefStore;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
public class CalendarPure4x2WidgetTest {

    /**
     * A new widget is built on each call, so the Sunday-first and Monday-first drawings share no
     * state.
     */
    private static View draw(Application app, PrefStore style) {
        CalendarPure4x2Widget widget = new CalendarPure4x2Widget(app, 11);
        widget.serialId = "pure";
        return widget.createLayout(new WidgetContext(app, 11, "pure", style, new Point(800, 400), false))
                .apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void drawsWeekHeaderFromFirstDayAndTodaysLunarDate() {
        Application app = RuntimeEnvironment.getApplication();
        View sunday = draw(app, new PrefStore());
        // With an empty style, the header runs from Sunday through Saturday.
        assertEquals("日", text(sunday, R.id.week_tv_1));
        assertEquals("六", text(sunday, R.id.week_tv_7));

        PrefStore monday = new PrefStore();
        monday.put("boolean_1", true);
        View mondayFirst = draw(app, monday);
        assertEquals("一", text(mondayFirst, R.id.week_tv_1));
        assertEquals("日", text(mondayFirst, R.id.week_tv_7));

        LunarDate lunar = new LunarDate(new Date());
        // The expected text joins the stem-branch year, 年, the lunar month, 月 and the day with no
        // spaces. The LunarUtil indices are offset by one, as in the widget.
        assertEquals(LunarUtil.GAN[lunar.yearStemIndex + 1] + LunarUtil.ZHI[lunar.yearBranchIndex + 1] + "年"
                + lunar.getMonth() + "月" + lunar.getDay(), text(sunday, R.id.lunar_describe_tv));

        // one row of seven cells per started week of the month
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Leading blanks are DAY_OF_WEEK minus one, since Sunday is 1, so a Sunday start has none.
        // For example, a 31-day month starting on Wednesday (4) needs 3 + 31 = 34 cells.
        int cells = (first.get(Calendar.DAY_OF_WEEK) - 1) + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        ViewGroup grid = (ViewGroup) ((ViewGroup) sunday.findViewById(R.id.wrap_calendar)).getChildAt(0);
        // (cells + 6) / 7 rounds up to whole weeks: 34 gives 40 / 7 = 5 rows. The count is taken
        // from the Sunday-first drawing, matching the leading-blank rule above.
        assertEquals((cells + 6) / 7, grid.getChildCount());
    }
}
