/*
 * Robolectric tests for three time-widget design features: a target date picked in a date dialog,
 * a day-count display rule typed into a text dialog, and the progress-colour and sort choices.
 * Each test opens a feature through a DesignPageHarness with a PrefStore as the widget's starting
 * style. It drives the feature's views or dialog listener directly and calls harness.idle(0) after
 * each change. It then reads the result back from harness.saved() through the feature's static
 * readers or the view's text. setUp and tearDown pair one harness with each test; a test that
 * needs a second page closes the first harness and builds another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.DatePicker;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TimeDesignFeaturesTest {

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
    public void pickedTargetDateIsStoredAsLocalMidnightAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        TargetDateWidget feature = harness.open(new TargetDateWidget(), new PrefStore());
        // Before any pick, the detail text shows the click_set_target_date prompt.
        assertEquals(app.getString(R.string.click_set_target_date), feature.binding.detailTv.getText().toString());

        DatePicker picker = new DatePicker(app);
        picker.updateDate(2020, Calendar.MAY, 20);
        // The listener is called directly, with no dialog; the picker holds the same 2020-05-20 as
        // the arguments, so both sources of the date agree.
        new TargetDateSetListener(feature).onDateSet(picker, 2020, Calendar.MAY, 20);
        harness.idle(0);
        Calendar expected = Calendar.getInstance();
        // clear() drops the current time of day, so expected is 2020-05-20 00:00:00.000 in the
        // JVM's default zone, the local midnight the stored date must equal.
        expected.clear();
        expected.set(2020, Calendar.MAY, 20);
        assertEquals(expected.getTimeInMillis(), TargetDateWidget.getTargetDate(harness.saved(), 0L));
        // The total day count is compared with AppUtils.daysSince on that same midnight at run
        // time, because a fixed number would go stale as days pass.
        assertEquals(AppUtils.daysSince(expected.getTimeInMillis()), TargetDateWidget.getTotalDay(harness.saved()));
        assertEquals("2020-05-20", feature.binding.detailTv.getText().toString());
    }

    @Test
    public void displayRuleIsSavedOnlyWhenItFormatsOneDayCount() {
        Application app = RuntimeEnvironment.getApplication();
        // The constructor argument is the rule shown before any edit.
        TextFormatFeature feature = harness.open(new TextFormatFeature("在一起已有%d天❤️"), new PrefStore());
        assertEquals("在一起已有%d天❤️", feature.binding.targetTimeFormat.getText().toString());
        FormatStringDialogListener listener = new FormatStringDialogListener(feature);
        EditText edit = new EditText(app);
        DialogHandle dialog = new DialogHandle(app);

        edit.setText("还有");
        // With the cursor after 还有 (index 2), two neutral clicks must leave a single %d, so a
        // second click adds nothing.
        edit.setSelection(2);
        listener.onNeutralClick(dialog, edit);
        listener.onNeutralClick(dialog, edit);
        assertEquals("还有%d", edit.getText().toString());

        // Two %d placeholders are rejected: after a positive click nothing is written under
        // text_format.
        edit.setText("%d天 %d");
        listener.onPositiveClick(dialog, edit);
        harness.idle(0);
        assertFalse(harness.saved().has("text_format"));

        // A rule with exactly one %d is saved, returned by readTextFormat and shown in
        // targetTimeFormat.
        edit.setText("还有%d天过生日");
        listener.onPositiveClick(dialog, edit);
        harness.idle(0);
        assertEquals("还有%d天过生日", TextFormatFeature.readTextFormat(harness.saved(), null));
        assertEquals("还有%d天过生日", feature.binding.targetTimeFormat.getText().toString());
    }

    @Test
    public void progressColourAndSortChoicesAreStoredAndShown() {
        ProgressColorPage colors = harness.open(new ProgressColorPage(), new PrefStore());
        // With no colour stored, teal is selected; clicking red stores "red" and moves the
        // selection, so only one colour is selected.
        assertTrue(colors.binding.teal.isSelected());
        colors.binding.red.performClick();
        harness.idle(0);
        assertEquals("red", ProgressColorPage.readColor(harness.saved()));
        assertTrue(colors.binding.red.isSelected());
        assertFalse(colors.binding.teal.isSelected());

        // The sort page needs its own harness, so the colour page's harness is closed first.
        harness.close();
        harness = new DesignPageHarness();
        TimeViewSortFeature sort = harness.open(new TimeViewSortFeature(false, null), new PrefStore());
        // The default sort field is create_time; choosing asc stores comm_sort true and choosing
        // count stores sort_field "count", with an idle after each change.
        assertTrue(sort.binding.fieldToggleGroup.getCheckedRadioButtonId() == R.id.create_time);
        sort.binding.sortToggleGroup.check(R.id.asc);
        harness.idle(0);
        sort.binding.fieldToggleGroup.check(R.id.count);
        harness.idle(0);
        assertEquals(Boolean.TRUE, harness.saved().get("comm_sort", boolean.class, false));
        assertEquals("count", harness.saved().get("sort_field", String.class, null));
    }
}
