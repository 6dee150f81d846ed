/*
 * Covers two quick-start list features opened through DesignPageHarness. One is a column toggle
 * whose checked button is saved as a number. The other is a sort entry that starts
 * QuickStartEditActivity with the stored ids and saves ids that come back through
 * onActivityResult. The sort test calls onActivityResult directly, first with a cancel and then
 * with an OK result, so only RESULT_OK replaces the stored ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.quick.start.activity.QuickStartEditActivity;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuickStartGridListFeaturesTest {
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void listColumnsAreStoredFromTheirToggle() {
        AppIconTab list = harness.open(new AppIconTab(), new PrefStore());
        // Three columns is the checked default on an empty store.
        assertEquals(R.id.col_3_rb, list.binding.colToggleGroup.getCheckedRadioButtonId());
        list.binding.colToggleGroup.check(R.id.col_5_rb);
        harness.idle(0);
        assertEquals(5, AppIconTab.getQuickCol(harness.saved()));
    }

    @Test
    public void quickItemSortOpensTheEditorAndStoresOnlyAnOkResult() {
        PrefStore stored = new PrefStore();
        // The stored ids are expected to reach the editor unchanged as the ids extra.
        stored.put("quick_ids", "2");
        QuickSortWidget sort = harness.open(new QuickSortWidget(), stored);
        sort.binding.itemSortLayout.performClick();
        // The click starts the editor from harness.activity, and that activity's Robolectric
        // shadow records the intent.
        Intent editor = shadowOf(harness.activity).getNextStartedActivity();
        assertEquals(QuickStartEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("2", editor.getStringExtra("ids"));

        // The cancelled result carries ids of its own, which must be ignored so the preloaded
        // value stays.
        sort.onActivityResult(QuickSortWidget.REQUEST_QUICK_IDS, Activity.RESULT_CANCELED, new Intent().putExtra("ids", "5"));
        harness.idle(0);
        assertEquals("2", QuickSortWidget.getQuickIds(harness.saved()));
        sort.onActivityResult(QuickSortWidget.REQUEST_QUICK_IDS, Activity.RESULT_OK, new Intent().putExtra("ids", "5,4"));
        harness.idle(0);
        assertEquals("5,4", QuickSortWidget.getQuickIds(harness.saved()));
    }
}
