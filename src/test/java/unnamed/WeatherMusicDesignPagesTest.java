/*
 * Robolectric tests that host a tabbed design page in a real AppCompatActivity and read the tab
 * titles and feature classes the page builds. The tabs method first saves an empty PrefStore under
 * DesignPageHarness.SERIAL_ID in AppWidgetCenter's widget table store, so a style exists for the
 * serial id named in the arguments. It then commits the fragment, idles the main looper and copies
 * the titles of page.tabs. MMKV must be initialised before it is used, so setUp calls initialize
 * before the harness is built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.tencent.mmkv.MMKV;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The design pages of the weather and music widgets open with their tabs, in the order the user
 * sees them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherMusicDesignPagesTest {
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    private String[] tabs(TabbedDesignFragment page) {
        // The style is saved again on every call, so each page in one test starts from an empty
        // style.
        AppWidgetCenter.instance.widgetTableStore.save(DesignPageHarness.SERIAL_ID, new PrefStore());
        Bundle args = new Bundle();
        args.putInt("_system_widget_id", -1);
        args.putString("_serial_id", DesignPageHarness.SERIAL_ID);
        args.putString("_extra", "{}");
        page.setArguments(args);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup creates the activity's views, because AppCompat views
        // need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        // commitNow attaches the page synchronously; the following looper idle then runs whatever
        // the page posted, before its tabs are read.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        String[] titles = new String[page.tabs.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = page.tabs.get(i).title.toString();
        }
        return titles;
    }

    @Test
    public void weatherPagesHaveAWeatherTabWithServerAndCityFeatures() {
        // Tab index 2 is the weather tab; its first three features are the server choice followed
        // by the two servers' city features, in that order.
        DesignWeatherTabsFragment block = new DesignWeatherTabsFragment();
        String[] titles = tabs(block);
        assertEquals(4, titles.length);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.design_weather), titles[2]);
        BaseFeature[] weather = block.tabs.get(2).features;
        assertEquals(WeatherServerFeature.class, weather[0].getClass());
        assertEquals(DwWeatherServerFeature.class, weather[1].getClass());
        assertEquals(SeniverseWeatherFeature.class, weather[2].getClass());

        // The other pages are checked only by tab count; each call builds a new activity for the
        // page.
        assertEquals(5, tabs(new DesignSettingsPage()).length);
        assertEquals(5, tabs(new ClockDesignSettingsPage()).length);
        assertEquals(6, tabs(new BubbleDesignFragment()).length);
        assertEquals(6, tabs(new ChipDesignFragment()).length);
        assertEquals(4, tabs(new CardDesignFragment()).length);
    }

    @Test
    public void musicPagesStartWithThePermissionAndTheAppPicker() {
        MusicTabsFragment square = new MusicTabsFragment();
        tabs(square);
        // The first music tab starts with the permission page and then the app picker.
        BaseFeature[] music = square.tabs.get(0).features;
        assertEquals(MusicPermissionPage.class, music[0].getClass());
        assertEquals(AppSettings.class, music[1].getClass());
        assertEquals(4, tabs(new MusicSettingsFragment()).length);
        assertEquals(1, tabs(new MusicTabFragment()).length);
    }
}
