/*
 * Checks the main screen's bottom navigation: it opens on the home page, each tab click swaps the
 * fragment in R.id.container and marks that tab, and a zero privacy_policy value leaves the
 * full-screen cover visible. ScreensTestSupport.setUp prepares shared state before each test and
 * Start.settle runs after each one. The shown helper drains the main looper first, because the
 * fragment change from a tab click is only committed once queued main-thread work runs.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.example.raccoon.dialogwidget.app.activity.main.added.MainAddedFragment;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PurchaseStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void settle() {
        Start.settle();
    }

    @Before
    public void setUp() {
        ScreensTestSupport.setUp();
    }

    /**
     * Returns the fragment now in R.id.container after pending main-thread work has run; without
     * the idle a click would still report the previous page.
     */
    private static Fragment shown(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * A tab counts as selected only when both of its first two children are checked CheckBoxes; if
     * the tab layout changes shape, the cast throws and the test fails.
     */
    private static boolean tabChecked(MainActivity activity, int navId) {
        ViewGroup tab = activity.findViewById(navId);
        return ((CheckBox) tab.getChildAt(0)).isChecked() && ((CheckBox) tab.getChildAt(1)).isChecked();
    }

    @Test
    public void opensOnHomeAndBottomTabsSwitchPages() {
        // setup() drives the activity through its create, start and resume lifecycle, so the
        // initial page is already attached when it is read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(tabChecked(activity, R.id.nav_menu_home));

        activity.findViewById(R.id.nav_menu_discover).performClick();
        assertTrue(shown(activity) instanceof DiscoverFragment);
        assertTrue(tabChecked(activity, R.id.nav_menu_discover));
        // Home must be unchecked at the same time, which shows that selection moves between tabs
        // rather than adding up.
        assertFalse(tabChecked(activity, R.id.nav_menu_home));

        activity.findViewById(R.id.nav_menu_edit).performClick();
        assertTrue(shown(activity) instanceof MainAddedFragment);

        activity.findViewById(R.id.nav_menu_my).performClick();
        assertTrue(shown(activity) instanceof MainProfileFragment);

        // 回到首页时复用缓存的同一个页面
        Fragment home = activity.fragmentCache.get(HomeFragment.class);
        // The cached instance is read before the click; Fragment.equals is identity-based, so the
        // assertion demands the very same object and not a new page of the same class.
        activity.findViewById(R.id.nav_menu_home).performClick();
        assertEquals(home, shown(activity));
    }

    @Test
    public void withoutPrivacyConsentTheCoverHidesTheTabs() {
        // The value must be written before the activity is built, because the consent state is
        // read during setup.
        PurchaseStore.mmkv.putInt("privacy_policy", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(android.view.View.VISIBLE, activity.binding.fullContainer.getVisibility());
    }
}
