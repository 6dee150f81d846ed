/*
 * Each test opens one sentence-widget feature through DesignPageHarness over a PrefStore. It
 * checks the control that reflects the stored or default value, clicks another option, calls
 * idle(0), and reads the new value back through the feature's static reader or by key. The last
 * test calls ContentGravityFeature.readContentGravity on a bare PrefStore without opening a page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sentence widgets' design features: each shows the stored style and writes the user's
 * change back to the widget's style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SentenceDesignFeaturesTest {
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
    public void authorShowAndAutoUpdateSwitches() {
        PrefStore style = new PrefStore();
        // With author_show false, the hide button starts checked.
        style.put("author_show", false);
        AuthorShowPage show = harness.open(new AuthorShowPage(), style);
        assertEquals(R.id.hide, show.binding.showToggleGroup.getCheckedRadioButtonId());
        show.binding.show.performClick();
        harness.idle(0);
        assertTrue(AuthorShowPage.isAuthorShown(harness.saved()));
        harness.close();

        harness = new DesignPageHarness();
        AutoUpdateFeatureView auto = harness.open(new AutoUpdateFeatureView(), new PrefStore());
        // auto_rb is checked with nothing stored, so automatic update is the default.
        assertEquals(R.id.auto_rb, auto.binding.updateToggleGroup.getCheckedRadioButtonId());
        auto.binding.clickRb.performClick();
        harness.idle(0);
        assertFalse(AutoUpdateFeatureView.isAutoUpdate(harness.saved()));
    }

    @Test
    public void authorGravityIsHiddenWhileTheAuthorIsHidden() {
        PrefStore style = new PrefStore();
        // The gravity feature also reads author_show and hides its whole root view while it is
        // false.
        style.put("author_show", false);
        AuthorGravityFeature hidden = harness.open(new AuthorGravityFeature(), style);
        assertEquals(View.GONE, hidden.binding.getRoot().getVisibility());
        harness.close();

        harness = new DesignPageHarness();
        AuthorGravityFeature gravity = harness.open(new AuthorGravityFeature(), new PrefStore());
        // Right is the default author gravity on an empty store.
        assertEquals(R.id.right, gravity.binding.gravityToggleGroup.getCheckedRadioButtonId());
        gravity.binding.center.performClick();
        harness.idle(0);
        assertEquals(Gravity.CENTER, AuthorGravityFeature.readAuthorGravity(harness.saved()));
    }

    @Test
    public void sentenceTypesAreStoredAsTheCheckedTags() {
        PrefStore style = new PrefStore();
        // hitokoto holds a comma-separated list of the checked tags, here only d.
        style.put("hitokoto", "d");
        HitokotoTypePage page = harness.open(new HitokotoTypePage(), style);
        CheckBox poetry = page.binding.flowLayout.findViewWithTag("i");
        assertTrue(((CheckBox) page.binding.flowLayout.findViewWithTag("d")).isChecked());
        assertFalse(poetry.isChecked());
        // The result is i,d with the new tag first, so the saved order is not the order in which
        // boxes were checked.
        poetry.performClick();
        harness.idle(0);
        assertEquals("i,d", harness.saved().get("hitokoto", String.class, ""));
    }

    @Test
    public void contentGravityReadsTheTextGravityAsLeftCenterOrRight() {
        PrefStore style = new PrefStore();
        // An empty store reads as LEFT.
        assertEquals(Gravity.LEFT, ContentGravityFeature.readContentGravity(style));
        // CENTER_HORIZONTAL reads as CENTER and END as RIGHT, so every stored value comes back as
        // one of three absolute gravities.
        style.put("text_gravity", Gravity.CENTER_HORIZONTAL);
        assertEquals(Gravity.CENTER, ContentGravityFeature.readContentGravity(style));
        style.put("text_gravity", Gravity.END);
        assertEquals(Gravity.RIGHT, ContentGravityFeature.readContentGravity(style));
    }
}
