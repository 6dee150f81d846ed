/*
 * Tests two rules of the screens code. The first is AppUtils.isTrialEligible, given the current
 * time, the install time and two more millisecond values. The second is
 * WidgetSearchViewModel.SearchItem, which records where a keyword occurs in a widget name. The
 * search test builds a real widget through AppWidgetCenter after
 * ScreensTestSupport.setUp(ConfigWidget.class).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.config.ConfigWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ScreensRulesTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void newUserOfferOnlyInTheFirstThreeDaysForNonVipWhoHaveNotBoughtIt() {
        long install = 1_000_000_000L;
        // One day after install, with zero for the last two values, is eligible; at exactly three
        // days it is not, so the window ends before the third full day.
        assertTrue(AppUtils.isTrialEligible(install + DAY, install, 0L, 0L));
        assertFalse(AppUtils.isTrialEligible(install + 3 * DAY, install, 0L, 0L));
        // A non-zero third value, a non-zero fourth value, or an install time of 0 each makes the
        // user ineligible.
        assertFalse(AppUtils.isTrialEligible(install + DAY, install, install + 1, 0L));
        assertFalse(AppUtils.isTrialEligible(install + DAY, install, 0L, install + 2 * DAY));
        assertFalse(AppUtils.isTrialEligible(install + DAY, 0L, 0L, 0L));
    }

    @Test
    public void searchHitMarksEveryNonOverlappingOccurrenceOfTheKeyword() {
        ScreensTestSupport.setUp(ConfigWidget.class);
        Item config = AppWidgetCenter.instance.findWidgetInfoByClass(ConfigWidget.class);
        WidgetBase widget = AppWidgetCenter.instance.createWidget(3, "screens", config);
        WidgetEntry entry = new WidgetEntry(3, widget, config);
        String name = config.widgetName;

        // The name is doubled and the keyword is its first character, so hits fall at 0 and
        // name.length(); for a four-character name that is 0 and 4.
        WidgetSearchViewModel.SearchItem doubled = new WidgetSearchViewModel.SearchItem(name.substring(0, 1),
                new WidgetEntry(3, widget, withName(config, name + name)));
        assertEquals(Arrays.asList(0, name.length()), doubled.matchIndices);
        assertTrue(new WidgetSearchViewModel.SearchItem("没有", entry).matchIndices.isEmpty());
    }

    /**
     * Copies only the class, id and name, so every other field of the copy keeps its default.
     */
    private static Item withName(Item source, String name) {
        Item item = new Item();
        item.widgetClass = source.widgetClass;
        item.widgetId = source.widgetId;
        item.widgetName = name;
        return item;
    }
}
