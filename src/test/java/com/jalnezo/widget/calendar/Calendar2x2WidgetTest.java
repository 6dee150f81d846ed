/*
 * Renders Calendar2x2Widget twice, first without the calendar permission and then with it, backed
 * by a stub calendar provider. Without permission the first item shows the not-authorized string
 * and the other lines are hidden. With permission the first two events fill the two slots and the
 * third line counts the remaining events. The month header is compared with the widget's static
 * monthText, so the expectation does not depend on the current date.
 */
package com.jalnezo.widget.calendar;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import unnamed.PrefStore;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
public class Calendar2x2WidgetTest {

    @Test
    public void withoutCalendarPermissionShowsTheHintInsteadOfEvents() {
        Application app = RuntimeEnvironment.getApplication();
        // Turns on the shared center's delayed task runner before the layout is built.
        AppWidgetCenter.instance.delayedTaskRunner.enabled = true;
        Calendar2x2Widget widget = new Calendar2x2Widget(app, 8);
        widget.serialId = "cal";
        WidgetContext config = new WidgetContext(app, 8, "cal", new PrefStore(), new Point(400, 400), false);
        View view = widget.createLayout(config).apply(app, new FrameLayout(app));

        assertEquals(Calendar2x2Widget.monthText(), ((TextView) view.findViewById(R.id.month)).getText().toString());
        assertEquals(app.getString(R.string.calendar_permissions_are_not_authorized),
                ((TextView) view.findViewById(R.id.item_title1)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.item_time1).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.item_title2).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.item_title3).getVisibility());
    }

    /**
     * The device calendar with three events today (rows of the Instances table).
     */
    public static class ThreeEventsCalendar extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Instances URIs end in /instances/when/{begin}/{end}, so path segment 2 is the start
            // of the queried range in milliseconds.
            long start = Long.parseLong(uri.getPathSegments().get(2));
            // MatrixCursor uses the widget's own projection, so each row's seven values must match
            // it in count and order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "晨会", start + 9 * 3600_000L, start + 10 * 3600_000L, null, null, 0});
            // An event with an empty title that spans the whole day and has 1 as its last value;
            // it is expected to show "(无标题)" with "全天" as its time.
            cursor.addRow(new Object[]{2L, "", start, start + 24 * 3600_000L, null, null, 1});
            cursor.addRow(new Object[]{3L, "晚饭", start + 19 * 3600_000L, start + 20 * 3600_000L, null, null, 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void withPermissionShowsTwoEventsAndHowManyMore() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting READ_CALENDAR makes the widget query events instead of showing the permission
        // hint.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        // The stub is registered under the com.android.calendar authority that the calendar
        // content URIs use, so the widget's query reaches it.
        Robolectric.buildContentProvider(ThreeEventsCalendar.class).create("com.android.calendar");
        Calendar2x2Widget widget = new Calendar2x2Widget(app, 8);
        widget.serialId = "cal";
        View view = widget.createLayout(new WidgetContext(app, 8, "cal", new PrefStore(), new Point(400, 400), false))
                .apply(app, new FrameLayout(app));

        assertEquals("晨会", ((TextView) view.findViewById(R.id.item_title1)).getText().toString());
        assertEquals("(无标题)", ((TextView) view.findViewById(R.id.item_title2)).getText().toString());
        assertEquals("全天", ((TextView) view.findViewById(R.id.item_time2)).getText().toString());
        // With three events and two slots, the third line turns into a count of the rest: 3 - 2 =
        // 1, shown as 还有1个日程.
        assertEquals(View.VISIBLE, view.findViewById(R.id.item_title3).getVisibility());
        assertEquals("还有1个日程", ((TextView) view.findViewById(R.id.item_title3)).getText().toString());
    }
}
