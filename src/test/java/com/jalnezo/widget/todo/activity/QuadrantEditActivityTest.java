/*
 * Checks that QuadrantEditActivity, opened with a widget's serial_id, loads that widget's style
 * from AppWidgetCenter. It lists the quadrants in the stored sort order with their custom titles,
 * and writes the current list order back as the sort array when back is pressed.
 */
package com.jalnezo.widget.todo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuadrantEditActivityTest {

    @Test
    public void listsTheQuadrantsInTheStoredOrderAndSavesTheNewOrderOnBack() {
        WidgetTestSupport.setUp(QuadrantWidget.class);
        PrefStore style = new PrefStore();
        style.putIntArray("sort", new int[]{3, 2, 1, 0});
        style.putString("quadrant_title_3", "杂事");
        // The activity reads the style through widgetTableStore, so the style must be saved under
        // q1 before launch.
        AppWidgetCenter.instance.widgetTableStore.save("q1", style);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuadrantEditActivity.class)
                .putExtra("serial_id", "q1");
        QuadrantEditActivity activity = Robolectric.buildActivity(QuadrantEditActivity.class, intent).setup().get();
        // The sort {3,2,1,0} puts quadrant 3 first, carrying its stored title 杂事.
        assertEquals(3, activity.quadrants.get(0).quadrant);
        assertEquals("杂事", activity.quadrants.get(0).title);

        // 拖动第一行到第二行，返回时保存新顺序
        Collections.swap(activity.quadrants, 0, 1);
        activity.onBackPressed();
        // Swapping rows 0 and 1 of {3,2,1,0} gives {2,3,1,0}. onBackPressed saves the quadrant
        // numbers in list order.
        assertArrayEquals(new int[]{2, 3, 1, 0}, AppWidgetCenter.instance.getStyle("q1").getIntArray("sort", null));
    }
}
