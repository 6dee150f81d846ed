/*
 * Checks, under Robolectric with the shadow AppWidgetManager from Start, that every enabled
 * catalogue entry with a widget class can be placed and draws a view. It also checks that two
 * placed widgets show as two entries on the added page. The catalogue test records each failure as
 * text instead of stopping at the first one, then asserts that the list is empty, so one run names
 * every broken type. sameNameBefore gives an item's position among entries that share its name,
 * which tells placeWidget which of them to pick.
 */
package com.example.raccoon.dialogwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.added.MainAddedFragment;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import unnamed.Item;

/**
 * From the start command: every widget type of the catalogue is placed and shows its widget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.HostAppWidgetManager.class)
public class WidgetCatalogueTest {

    @After
    public void settle() {
        Start.settle();
    }

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void everyCatalogueTypeCanBePlacedAndShowsItsWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start start = new Start();
        start.agreePrivacyPolicy(app);
        List<String> failed = new ArrayList<>();
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.values()) {
            // Catalogue entries with no class have nothing to place, so they are passed over.
            if (type.clazz == null) {
                continue;
            }
            Item item = AppWidgetCenter.instance.findWidgetInfoByClass(type.clazz);
            // Types that the widget center does not know, or has disabled, are skipped rather than
            // counted as failures.
            if (item == null || !item.enable) {
                continue;
            }
            try {
                // The count of earlier entries with the same name, plus one, picks this item even
                // when its name repeats. For example, with two matching entries before it, the
                // argument is 3.
                View shown = start.placeWidget(app, "FrameWorkWidget", item.widgetName, sameNameBefore(item) + 1);
                assertNotNull(shown);
                // The widget created for the id that start just placed must be of this type's
                // class. This catches a repeated name that selected another entry's item.
                assertEquals(type.clazz, AppWidgetCenter.instance.activeWidgets.get(start.widgetId).widget.getClass());
            } catch (Throwable e) {
                failed.add(type.name() + ": " + e);
            }
        }
        // The failure lines, joined by newlines, form the assertion message, so a failing run
        // lists every broken type.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    @Test
    public void twoPlacedWidgetsAreListedOnceEachOnTheAddedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start start = new Start();
        start.placeWidget(app, "FrameWorkWidget", null);
        start.placeWidget(app, "FrameWorkWidget", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_menu_edit).performClick();
        ShadowLooper.idleMainLooper();
        // Two placements of the same provider must give exactly two entries, neither merged into
        // one nor duplicated.
        assertEquals(2, ((MainAddedFragment) main.fragmentCache.get(MainAddedFragment.class)).adapter.entries.size());
    }

    /**
     * Names may repeat in the chooser's list (registration order): the items of that name before this one
     */
    private static int sameNameBefore(Item item) {
        int count = 0;
        // Walks the registry in registration order and stops at the item itself. Identity is
        // compared, not equality, so only entries before it are counted.
        for (Item other : AppWidgetCenter.instance.widgetRegistry.handlers) {
            if (other == item) {
                return count;
            }
            // An entry counts only when it is enabled, its widget class has no WidgetProviderInfo
            // annotation, and its name equals the item's name.
            if (other.enable && other.widgetClass.getAnnotation(unnamed.WidgetProviderInfo.class) == null
                    && other.widgetName.equals(item.widgetName)) {
                count++;
            }
        }
        // Reached only when the item is not in the registry; every matching entry has then been
        // counted.
        return count;
    }
}
