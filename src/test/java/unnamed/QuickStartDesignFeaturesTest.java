/*
 * Checks quick-start design features under Robolectric. Each test opens a feature through a
 * DesignPageHarness over a PrefStore and inspects its bound views, then taps an option or checks a
 * toggle, calls harness.idle(0), and reads the choice back from harness.saved() through the
 * feature's static reader. A test that covers several features closes the current harness and
 * builds a new one between them, and tearDown closes whichever harness is current. Style grids are
 * inspected through marker, which finds an option by the integer tag on its second child.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuickStartDesignFeaturesTest {
    /**
     * Reassigned in the middle of a test when the test switches features, so tearDown closes the
     * last harness created.
     */
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    /**
     * The marker (second child) of each style option, by its style number.
     */
    private static View marker(ViewGroup grid, int style) {
        // Each grid child is a ViewGroup whose child 1 carries the style number as its tag; a
        // child with no tag or a non-numeric tag throws from toString or parseInt before any
        // match.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View marker = ((ViewGroup) grid.getChildAt(i)).getChildAt(1);
            if (Integer.parseInt(marker.getTag().toString()) == style) {
                return marker;
            }
        }
        // Reached when no option carries the tag, which fails the test and names the missing style
        // number.
        throw new AssertionError("no style " + style);
    }

    /**
     * Clicks child 0 of the option that holds the marker, not the marker itself.
     */
    private static void tapOption(ViewGroup grid, int style) {
        ((ViewGroup) marker(grid, style).getParent()).getChildAt(0).performClick();
    }

    @Test
    public void wechatAndAlipayStyleOptionsStoreAndMarkTheChoice() {
        PrefStore stored = new PrefStore();
        // Style 1 is stored before opening, so the test can check that the stored choice is marked
        // on open.
        stored.put("wechat_2x1_style", 1);
        WechatStyleFeature wechat = harness.open(new WechatStyleFeature(), stored);
        assertEquals(View.VISIBLE, marker(wechat.binding.gridLayout, 1).getVisibility());
        assertEquals(View.GONE, marker(wechat.binding.gridLayout, 0).getVisibility());
        tapOption(wechat.binding.gridLayout, 4);
        // saved() is read only after idle(0); every change in these tests is followed by that call
        // before its value is checked.
        harness.idle(0);
        assertEquals(4, WechatStyleFeature.getStyle(harness.saved()));
        assertEquals(View.VISIBLE, marker(wechat.binding.gridLayout, 4).getVisibility());
        assertEquals(View.GONE, marker(wechat.binding.gridLayout, 1).getVisibility());
        harness.close();

        // A second feature gets a fresh harness, and the first harness was closed just above.
        harness = new DesignPageHarness();
        // With an empty store, style 0 is expected to be the marked default.
        Alipay2x1StyleFeature alipay = harness.open(new Alipay2x1StyleFeature(), new PrefStore());
        assertEquals(View.VISIBLE, marker(alipay.binding.gridLayout, 0).getVisibility());
        tapOption(alipay.binding.gridLayout, 2);
        harness.idle(0);
        assertEquals(2, Alipay2x1StyleFeature.readStyle(harness.saved()));
        assertEquals(View.VISIBLE, marker(alipay.binding.gridLayout, 2).getVisibility());
    }

    @Test
    public void appBoxColumnsTitlesAndQuickRowsAreStoredFromTheirToggles() {
        AppIconSetting cols = harness.open(new AppIconSetting(), new PrefStore());
        // With an empty store the four-column button starts checked.
        assertEquals(com.example.raccoon.dialogwidget.R.id.col_4_rb, cols.binding.colToggleGroup.getCheckedRadioButtonId());
        cols.binding.colToggleGroup.check(com.example.raccoon.dialogwidget.R.id.col_2_rb);
        harness.idle(0);
        assertEquals(2, AppIconSetting.getColNum(harness.saved()));
        harness.close();

        harness = new DesignPageHarness();
        ShowTitleFeature title = harness.open(new ShowTitleFeature(), new PrefStore());
        assertEquals(com.example.raccoon.dialogwidget.R.id.hide_rb, title.binding.appTitleToggleGroup.getCheckedRadioButtonId());
        title.binding.appTitleToggleGroup.check(com.example.raccoon.dialogwidget.R.id.show_rb);
        harness.idle(0);
        // The key is read directly with false as the default, so only a stored true passes.
        assertEquals(true, harness.saved().get("app_box_show_title", boolean.class, false));
        harness.close();

        harness = new DesignPageHarness();
        RowNumPage rows = harness.open(new RowNumPage(), new PrefStore());
        // Both row labels are read, one before and one after the change, so the label text does
        // not depend on which row is selected.
        assertEquals("3行", rows.binding.row3Rb.getText().toString());
        rows.binding.rowNumToggleGroup.check(com.example.raccoon.dialogwidget.R.id.row_5_rb);
        harness.idle(0);
        assertEquals(5, RowNumPage.getQuickRow(harness.saved()));
        assertEquals("5行", rows.binding.row5Rb.getText().toString());
    }
}
