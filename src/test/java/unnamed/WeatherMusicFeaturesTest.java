/*
 * Robolectric tests for the weather-server, city, music-app and notification-permission features.
 * Each test opens a feature in the harness with a one-key style from style(key, value) or with an
 * empty PrefStore. It drives the feature by clicks, or by calling onActivityResult with the
 * request code and intent a picker activity would return. It then checks harness.saved(), the
 * feature's views, or the intent that was started. Several features opened in one test share the
 * same harness, and each is given its own style.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.tencent.mmkv.MMKV;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The weather and music design features: each shows the widget's stored choice and writes the
 * user's new choice (server, city, music app) back to the widget's style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherMusicFeaturesTest {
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

    private static PrefStore style(String key, Object value) {
        PrefStore store = new PrefStore();
        store.put(key, value);
        return store;
    }

    @Test
    public void serverChoiceSwitchesBetweenTheTwoServersAndTheirCityRows() {
        WeatherServerFeature server = harness.open(new WeatherServerFeature(), new PrefStore());
        // With no weather_server stored, the dw button is checked; clicking seniverse stores
        // "seniverse".
        assertEquals(server.binding.dwBtn.getId(), server.binding.serverRg.getCheckedRadioButtonId());
        server.binding.seniverseBtn.performClick();
        harness.idle(0);
        assertEquals("seniverse", harness.saved().get("weather_server", String.class, null));

        // With seniverse stored, the dw city row is hidden and the seniverse row is shown; each
        // row decides this from the style it was opened with.
        DwWeatherServerFeature dw = harness.open(new DwWeatherServerFeature(), style("weather_server", "seniverse"));
        assertEquals(View.GONE, dw.binding.getRoot().getVisibility());
        SeniverseWeatherFeature seniverse = harness.open(new SeniverseWeatherFeature(), style("weather_server", "seniverse"));
        assertEquals(View.VISIBLE, seniverse.binding.getRoot().getVisibility());
    }

    @Test
    public void pickedCityIsStoredForTheDwServer() throws InterruptedException {
        PrefStore stored = style("dw_city_name", "北京");
        // The stored dw_city_name is shown as the city before any pick.
        DwWeatherServerFeature dw = harness.open(new DwWeatherServerFeature(), stored);
        assertEquals("北京", dw.binding.textCity.getText().toString());

        // Clicking the find row starts WeatherCityActivity with server "dw"; the intent is read
        // from the activity's shadow, so the picker never actually runs.
        dw.binding.findLayout.performClick();
        Intent started = Shadows.shadowOf(harness.activity).getNextStartedActivity();
        assertEquals(WeatherCityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("dw", started.getStringExtra("server"));

        // The result's cityId is stored and its cityName is shown.
        dw.onActivityResult(WeatherCityActivity.REQUEST_CITY, Activity.RESULT_OK,
                new Intent().putExtra("cityId", "101280601").putExtra("cityName", "深圳"));
        harness.idle(0);
        assertEquals("101280601", DwWeatherServerFeature.getDwCityId(harness.saved()));
        assertEquals("深圳", dw.binding.textCity.getText().toString());
        // the weather request for the new city ends in a toast; wait for it so it lands in this test
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            // The loop waits at most 200 rounds of 25 ms, about 5 s; if no toast comes, it just
            // ends and the test goes on.
            harness.idle(0);
            Thread.sleep(25);
        }
        // 心知天气的城市选择结果不写入小部件服务的城市
        dw.onActivityResult(WeatherCityActivity.REQUEST_SENIVERSE_CITY, Activity.RESULT_OK,
                new Intent().putExtra("cityId", "WX4FBXXFKE4F").putExtra("cityName", "北京"));
        assertEquals("101280601", DwWeatherServerFeature.getDwCityId(harness.saved()));
    }

    @Test
    public void pickedMusicAppIsStoredAndACancelledPickKeepsIt() {
        AppSettings feature = harness.open(new AppSettings("选择音乐 App"), new PrefStore());
        feature.binding.appListBtn.performClick();
        // Clicking the app list button starts MusicAppActivity.
        Intent started = Shadows.shadowOf(harness.activity).getNextStartedActivity();
        assertEquals(MusicAppActivity.class.getName(), started.getComponent().getClassName());

        // The pkg extra is stored as the launch package, and the label shows that package string.
        feature.onActivityResult(AppSettings.REQUEST_MUSIC_APP, Activity.RESULT_OK, new Intent().putExtra("pkg", "com.example.player"));
        harness.idle(0);
        assertEquals("com.example.player", AppSettings.getLaunchPackage(harness.saved()));
        assertEquals("com.example.player", feature.binding.apkLabel.getText().toString());

        // A cancelled pick with a null intent leaves the stored package unchanged and must not
        // fail on the missing data.
        feature.onActivityResult(AppSettings.REQUEST_MUSIC_APP, Activity.RESULT_CANCELED, null);
        assertEquals("com.example.player", AppSettings.getLaunchPackage(harness.saved()));
    }

    @Test
    public void musicPermissionAsksAndOpensTheNotificationAccessSettings() {
        MusicPermissionPage page = harness.open(new MusicPermissionPage(), new PrefStore());
        page.binding.entryMusicLayout.performClick();
        harness.idle(0);
        // The click opens a dialog; its secondly_btn is the button that leads on to the settings
        // page.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(com.example.raccoon.dialogwidget.R.id.secondly_btn).performClick();
        harness.idle(0);
        // The settings intent is read from the application's shadow, which is where it is
        // recorded, not from harness.activity.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started.getAction());
    }
}
