/*
 * Opens the counter's design features in DesignPageHarness. Their dialog listeners are driven
 * directly with a bare EditTextDialog field and a DialogHandle instead of a shown dialog. After
 * idling, the tests read what the harness saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The counter's design features: the start value (which also resets the count) and the display
 * rule, which is saved only when it formats a number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CountToolFeaturesTest {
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
    public void startValueInputSetsStartAndCount() {
        InitValPresenter feature = harness.open(new InitValPresenter(), new PrefStore());
        // With an empty style store, the start value shows as 0.
        assertEquals("0", feature.binding.textContent.getText().toString());
        EditTextDialog dialog = new EditTextDialog(harness.activity);
        InitValInputListener listener = new InitValInputListener(feature);
        // setupInput is given the field before any text is typed, as the dialog would do before
        // showing it.
        listener.setupInput(dialog.editText);
        dialog.editText.setText("7");
        listener.onPositiveClick(new DialogHandle(harness.activity), dialog.editText);
        harness.idle(0);
        // Confirming 7 writes both the start value and "count_value", so the running count is
        // reset to the new start value.
        assertEquals(7, InitValPresenter.readInitVal(harness.saved()));
        assertEquals(7, (int) harness.saved().get("count_value", int.class, 0));
        assertEquals("7", feature.binding.textContent.getText().toString());

        // "seven" is not a number, so confirming it leaves the stored start value at 7.
        dialog.editText.setText("seven");
        listener.onPositiveClick(new DialogHandle(harness.activity), dialog.editText);
        assertEquals(7, InitValPresenter.readInitVal(harness.saved()));
    }

    @Test
    public void displayRuleIsSavedOnlyWhenItFormatsANumber() {
        TextFormatViewHolder feature = harness.open(new TextFormatViewHolder(), new PrefStore());
        // With nothing stored, the display rule shows the default "%d".
        assertEquals("%d", feature.binding.textContent.getText().toString());
        EditTextDialog dialog = new EditTextDialog(harness.activity);
        TextFormatDialogListener listener = new TextFormatDialogListener(feature);
        dialog.editText.setText("今日%d杯");
        listener.onPositiveClick(new DialogHandle(harness.activity), dialog.editText);
        harness.idle(0);
        assertEquals("今日%d杯", harness.saved().get("text_format", String.class, null));

        // "%f" cannot format the integer count (Java's formatter rejects an int for %f), so this
        // rule is not saved and the earlier "今日%d杯" stays.
        dialog.editText.setText("今日%f杯");
        listener.onPositiveClick(new DialogHandle(harness.activity), dialog.editText);
        harness.idle(0);
        assertEquals("今日%d杯", harness.saved().get("text_format", String.class, null));
    }
}
