/*
 * Each test opens one clock or calendar feature in DesignPageHarness with a prepared one-key style
 * store, checks the control that shows the stored value, then taps a button or delivers an
 * activity result. It then reads harness.saved() to see what was written. tap() idles right after
 * the click, so the write posted by the click has run before the assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The clock and calendar features of the design pages: each shows the widget's stored style, and
 * the user's change is written back to the widget's style store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ClockDesignFeaturesTest {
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
     * Builds a style store that holds only the given key and value.
     */
    private static PrefStore style(String key, Object value) {
        PrefStore store = new PrefStore();
        store.put(key, value);
        return store;
    }

    private void tap(RadioButton button) {
        button.performClick();
        harness.idle(0);
    }

    @Test
    public void firstDayOfWeekAndCardTypeSwitches() {
        // "boolean_1" stored as true means Monday first, so monday_btn starts checked. The two
        // last constructor arguments are the labels of the two buttons, as the check of
        // sunday_btn's text shows.
        FirstDayOfWeekSetting firstDay = harness.open(new FirstDayOfWeekSetting(false, "一周首日", false, "周一", "周日"),
                style("boolean_1", true));
        assertEquals(R.id.monday_btn, firstDay.binding.toggleGroup.getCheckedRadioButtonId());
        assertEquals("周日", ((RadioButton) firstDay.binding.toggleGroup.findViewById(R.id.sunday_btn)).getText().toString());
        tap(firstDay.binding.toggleGroup.findViewById(R.id.sunday_btn));
        assertFalse(FirstDayOfWeekSetting.isMondayFirst(harness.saved(), true));
        // The first harness is closed and a new one is built, so the second feature opens on its
        // own.
        harness.close();

        harness = new DesignPageHarness();
        // With nothing stored, the calendar card setting checks sunday_btn. Tapping monday_btn
        // stores "boolean_2" as true.
        CalendarBottomSetting card = harness.open(new CalendarBottomSetting(false, "右侧", false, "农历", "假期"), new PrefStore());
        assertEquals(R.id.sunday_btn, card.binding.toggleGroup.getCheckedRadioButtonId());
        tap(card.binding.toggleGroup.findViewById(R.id.monday_btn));
        assertTrue(harness.saved().get("boolean_2", boolean.class, false));
    }

    @Test
    public void clock1111DialStyleWritesStyleAndBackgroundTogether() {
        // "analog_1111_style" stored as true checks the show option. Choosing hide also rewrites
        // the background, so the theme test, "bg" and "bg_alpha" all change in one step.
        SettingsHost feature = harness.open(new SettingsHost(), style("analog_1111_style", true));
        assertEquals(R.id.clock_style_1111_show_rb, feature.binding.clockStyle1111.getCheckedRadioButtonId());
        tap(feature.binding.clockStyle1111HideRb);
        PrefStore saved = harness.saved();
        assertFalse(SettingsHost.isLightTheme(saved));
        assertEquals("color://1710618", saved.get("bg", String.class, null));
        assertEquals(255, (int) saved.get("bg_alpha", int.class, 0));
    }

    @Test
    public void android12DialColourIsStoredAsIndex() {
        // The style array gives eight buttons, and the stored value is a button index. The stored
        // 2 checks the third button, and tapping the sixth button stores 5.
        ClockFeature feature = harness.open(new ClockFeature(R.array.appwidget_clock_android12_2_styles),
                style("android12_clock_style", 2));
        assertEquals(8, feature.group.getChildCount());
        assertTrue(((RadioButton) feature.group.getChildAt(2)).isChecked());
        tap((RadioButton) feature.group.getChildAt(5));
        assertEquals(5, (int) harness.saved().get("android12_clock_style", int.class, 0));
    }

    @Test
    public void timeZoneIsPickedFromTheListOrReset() {
        TimeZoneHost feature = harness.open(new TimeZoneHost(), new PrefStore());
        assertEquals(harness.activity.getString(R.string.appwidget_clock_time_zone_system), feature.binding.timeZoneTv.getText().toString());
        // Delivers the result as the time-zone list returns it, with the zone id in the
        // "time_zone" extra. The feature saves it and shows the id as the label.
        feature.onActivityResult(TimeZoneHost.REQUEST_TIME_ZONE, Activity.RESULT_OK, new Intent().putExtra("time_zone", "Asia/Tokyo"));
        harness.idle(0);
        assertEquals("Asia/Tokyo", TimeZoneHost.getTimeZone(harness.saved()));
        assertEquals("Asia/Tokyo", feature.binding.timeZoneTv.getText().toString());
        // The reset button stores DEFAULT_TIME_ZONE instead of the picked zone.
        feature.binding.timeZoneResetBtn.performClick();
        harness.idle(0);
        assertEquals(TimeZoneHost.DEFAULT_TIME_ZONE, TimeZoneHost.getTimeZone(harness.saved()));
    }

    @Test
    public void calendarSourceAndPermissionState() {
        // The "android" source checks android_btn. The calendar permission has not been granted in
        // the test, so the not-authorized text is shown.
        CalendarSettingsPage feature = harness.open(new CalendarSettingsPage(), style("calendar_data_source", "android"));
        assertEquals(R.id.android_btn, feature.binding.sourceRg.getCheckedRadioButtonId());
        assertEquals(harness.activity.getString(R.string.calendar_permissions_are_not_authorized), feature.binding.permissionTv.getText().toString());
        // Tapping the manufacturer option stores the short value "mfr".
        tap(feature.binding.sourceRg.findViewById(R.id.manufacturer_btn));
        assertEquals("mfr", harness.saved().get("calendar_data_source", String.class, null));
    }
}
