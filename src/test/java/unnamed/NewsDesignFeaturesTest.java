/*
 * Opens HotTypeFeature and RssUpdateRateFeature through DesignPageHarness, with a fresh harness
 * per test that is closed after it. Each test checks what the feature's views show for a stored
 * style and what a click stores.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The news design features: the hot list types (each box shows whether its source is on, unticking
 * turns the source's bit on in "hot_type_flag", the last ticked box stays) and the RSS update rate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewsDesignFeaturesTest {
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    private static CheckBox box(HotTypeFeature feature, int type) {
        // Each source's box is tagged with its type number as text.
        return feature.binding.flowLayout.findViewWithTag(String.valueOf(type));
    }

    @Test
    public void hotTypesAreBitsOfTheDisabledMask() {
        PrefStore style = new PrefStore();
        // 0b11101 sets bits 0, 2, 3 and 4. Type 0 is therefore off, and type 1, whose bit is
        // clear, is the only one on.
        style.put("hot_type_flag", 0b11101);
        HotTypeFeature feature = harness.open(new HotTypeFeature(), style);
        assertFalse(box(feature, 0).isChecked());
        assertTrue(box(feature, 1).isChecked());
        // the only source left stays on
        box(feature, 1).performClick();
        // idle runs what the click posted before the box is checked again.
        harness.idle(0);
        assertTrue(box(feature, 1).isChecked());
        box(feature, 0).performClick();
        harness.idle(0);
        // Ticking type 0 clears bit 0, leaving 0b11100.
        assertEquals(0b11100, HotTypeFeature.getHotTypeFlag(feature.getSettings()));
    }

    @Test
    public void rssUpdateRateShowsAndStoresTheChosenRate() {
        RssUpdateRateFeature feature = harness.open(new RssUpdateRateFeature(), new PrefStore());
        // With nothing stored, the first rate button is checked.
        assertEquals(com.example.raccoon.dialogwidget.R.id.rb_0, feature.binding.rssUpdateRateToggleGroup.getCheckedRadioButtonId());
        feature.binding.rbManual.performClick();
        harness.idle(0);
        // The manual choice is stored as -1.
        assertEquals(-1, RssUpdateRateFeature.readRssUpdateRate(harness.saved()));
    }
}
