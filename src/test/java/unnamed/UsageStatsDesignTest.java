/*
 * Robolectric tests that open one usage-stats feature at a time in a DesignPageHarness and check
 * the selection its views show for the given style. Each test then changes the value by clicking a
 * view or by handing onActivityResult a picked result, as the picker activity would return it.
 * After harness.idle(0), it reads the value back from harness.saved() through the feature's static
 * reader. The PrefStore passed to open is the starting style, which the app-list test uses to
 * preset app_box_show_type. A test that opens a second page closes the first harness and builds a
 * new one, so tearDown closes only the last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The usage-stats design features: stats type (and the picked app), head type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UsageStatsDesignTest {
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
    public void statsTypeSwitchesModeAndStoresThePickedApp() {
        StatsTypeBinder feature = harness.open(new StatsTypeBinder(), new PrefStore());
        // With an empty style, one-app mode is checked and the chip for choosing that app is
        // visible.
        assertEquals(R.id.btn_one_app, feature.binding.toggleGroupStatsType.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, feature.binding.btnSelectOneAppChip.getVisibility());

        // Switching to all apps stores the all-apps mode and hides the chip.
        feature.binding.btnAllApp.performClick();
        harness.idle(0);
        assertFalse(StatsTypeBinder.isStatsSingleApp(harness.saved()));
        assertEquals(View.GONE, feature.binding.btnSelectOneAppChip.getVisibility());

        // The picked package arrives in the pkg extra under REQUEST_PICK_APP with RESULT_OK; it is
        // stored even though all-apps mode is on at that point.
        feature.onActivityResult(StatsTypeBinder.REQUEST_PICK_APP, Activity.RESULT_OK, new Intent().putExtra("pkg", "com.example.reader"));
        harness.idle(0);
        assertEquals("com.example.reader", StatsTypeBinder.getAppPackageName(harness.saved()));
    }

    @Test
    public void headTypeStoresCustomHead() {
        ShowHeadTypeBinder feature = harness.open(new ShowHeadTypeBinder(), new PrefStore());
        // The default head is the app icon; clicking the custom head stores a non-app head.
        assertEquals(R.id.rb_app_icon, feature.binding.showHeadGroup.getCheckedRadioButtonId());
        feature.binding.rbCustomHead.performClick();
        harness.idle(0);
        assertFalse(ShowHeadTypeBinder.isAppHead(harness.saved()));
    }

    @Test
    public void appListTypeAndPickedAppsAreStored() {
        PrefStore style = new PrefStore();
        // app_box_show_type 0 checks install_rb; clicking system_rb then stores mode 1.
        style.put("app_box_show_type", 0);
        AppLabelSetting type = harness.open(new AppLabelSetting(), style);
        assertEquals(R.id.install_rb, type.binding.showTypeGroup.getCheckedRadioButtonId());
        ((android.widget.RadioButton) type.binding.showTypeGroup.findViewById(R.id.system_rb)).performClick();
        harness.idle(0);
        assertEquals(1, AppLabelSetting.getMode(harness.saved()));
        harness.close();

        // The picked-apps page needs its own harness, so the previous one was closed first.
        harness = new DesignPageHarness();
        AppIconShapeSetting picked = harness.open(new AppIconShapeSetting(), new PrefStore());
        java.util.ArrayList<String> apps = new java.util.ArrayList<>(java.util.Arrays.asList("com.example.a", "com.example.b"));
        // Packages come back in the apps string-list extra; they are stored in the same order, and
        // the content text reports their count, here 2.
        picked.onActivityResult(AppIconShapeSetting.REQUEST_PICK_APPS, Activity.RESULT_OK, new Intent().putStringArrayListExtra("apps", apps));
        harness.idle(0);
        assertEquals(apps, AppIconShapeSetting.getSelectedPackages(harness.saved()));
        assertEquals("已指定 2 个应用", picked.binding.contentTv.getText().toString());
    }

    @Test
    public void gridColumnsSwitchBetweenOneAndTwo() {
        GridColFeature feature = harness.open(new GridColFeature(), new PrefStore());
        // With an empty style grid_col_rb_1 is checked, yet clicking grid_col_rb_0 stores 1, so
        // the number in a button id is not the stored value.
        assertEquals(R.id.grid_col_rb_1, feature.binding.gridColToggleGroup.getCheckedRadioButtonId());
        ((android.widget.RadioButton) feature.binding.gridColToggleGroup.findViewById(R.id.grid_col_rb_0)).performClick();
        harness.idle(0);
        assertEquals(1, GridColFeature.readGridCol(harness.saved()));
    }
}
