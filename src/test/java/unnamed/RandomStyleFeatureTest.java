/*
 * Opens RandomStyleFeature over a store that holds only random_min. It then drives
 * RandomRangeListener with a CommAlertDialog whose text field is filled by hand. The boolean
 * passed to the listener picks the bound: false writes the maximum and true the minimum.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The random range feature shows the stored range and saves what is typed in its dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RandomStyleFeatureTest {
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
    public void rangeIsShownAndTypedValuesAreSaved() {
        PrefStore style = new PrefStore();
        style.put("random_min", 3);
        // random_min 3 is shown from the store, while the maximum shows 100 because none is
        // stored.
        RandomStyleFeature feature = harness.open(new RandomStyleFeature(), style);
        assertEquals("最小值：3", feature.binding.randomMinTv.getText().toString());
        assertEquals("最大值：100", feature.binding.randomMaxTv.getText().toString());

        CommAlertDialog dialog = new CommAlertDialog(harness.activity);
        dialog.binding.txtEt.setText("12");
        // The listener reads the dialog's text field, so the text is set before onClick; the
        // second onClick argument is passed as null.
        new RandomRangeListener(feature, dialog, false).onClick(dialog, null);
        harness.idle(0);
        assertEquals(12, RandomStyleFeature.readMax(harness.saved()));
        assertEquals("最大值：12", feature.binding.randomMaxTv.getText().toString());

        // empty input saves 0
        dialog.binding.txtEt.setText("");
        // The same dialog is reused and only the flag changes, so this time the minimum is
        // written.
        new RandomRangeListener(feature, dialog, true).onClick(dialog, null);
        harness.idle(0);
        assertEquals(0, RandomStyleFeature.readMin(harness.saved()));
    }
}
