/*
 * Calls the static helpers of the design features directly on small PrefStore styles. It checks
 * how colours and alphas are read and written, how slider positions map to stored bytes, and how
 * stored gravity indexes become Gravity flags. The seekbar and bubble-preview tests instead build
 * real views against the Robolectric application and check what those views show or deliver.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.xxxlin.core.BaseApplication;
import org.robolectric.RuntimeEnvironment;

import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBubbleLeftPreviewBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

/**
 * The rules the design features rest on: how colours and alphas are packed in the style, and
 * the bounds the sliders keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DesignRulesTest {

    /**
     * Builds a style holding just one key, so each reader sees exactly one stored value and falls
     * back to its defaults for everything else.
     */
    private static PrefStore style(String key, Object value) {
        PrefStore store = new PrefStore();
        store.put(key, value);
        return store;
    }

    @Test
    public void backgroundColourIsAlwaysReadOpaque() {
        // The stored alpha 0x80 is dropped and replaced by 0xFF. The second form is a decimal
        // integer: 123 is 0x7B.
        assertEquals(0xFF112233, BgColorFeature.getColor(style("bg", "color://#80112233"), 0));
        assertEquals(0xFF00007B, BgColorFeature.getColor(style("bg", "color://123"), 0));
        // a picture or nothing stored gives the default, made opaque
        assertEquals(0xFFFFFFFF, BgColorFeature.getColor(style("bg", "file://a.jpg"), 0xFFFFFF));
        // The default 0x123456 has no alpha byte and comes back as 0xFF123456.
        assertEquals(0xFF123456, BgColorFeature.getColor(new PrefStore(), 0x123456));

        PrefStore store = new PrefStore();
        BgColorFeature.putColor(store, 0x445566);
        assertEquals("color://" + 0x445566, store.get("bg", String.class, null));
    }

    @Test
    public void templateColourTakesItsAlphaFromTheAlphaKey() {
        PrefStore store = new PrefStore();
        // The alpha 128 is 0x80, so loading puts 0x80 in front of 0x112233. The stored colour and
        // alpha win over the defaults 0 and 255.
        TemplateColorFeature.saveColor(store, 0xFF112233, 128);
        assertEquals(0x80112233, TemplateColorFeature.loadColor(store, 0, 255));
        // nothing stored: the given colour with the given alpha
        assertEquals(0x40ABCDEF, TemplateColorFeature.loadColor(new PrefStore(), 0xABCDEF, 0x40));
    }

    @Test
    public void alphaSlidersShowPercentAndStoreByte() {
        AlphaConfig alpha = new AlphaConfig();
        // Progress is a percent of the 0 to 255 alpha byte.
        assertEquals(100, alpha.toProgress(255));
        assertEquals(0, alpha.toProgress(0));
        // 50 percent of 255 is 127.5 and comes back as 128, so the conversion rounds rather than
        // truncates.
        assertEquals(128, alpha.fromProgress(50));
        assertEquals(255, alpha.fromProgress(100));
        // With nothing stored, the given default 255 is returned.
        assertEquals(255, AlphaConfig.readAlpha(new PrefStore(), 255));

        // the font colour keeps its own alpha key
        PrefStore store = style("font_color", 0x112233);
        store.put("font_alpha", 0x80);
        // The stored font_alpha 0x80 goes in front of the stored colour 0x112233.
        assertEquals(0x80112233, FontFamilyPage.getFontColorWithAlpha(store, 0, 255));
    }

    @Test
    public void controlSeekbarKeepsProgressWithinItsRange() {
        ControlSeekbar seekbar = new ControlSeekbar(RuntimeEnvironment.getApplication());
        // Max is set before min, giving a range of 10 to 20. 25 is clamped down to 20 and 3 up to
        // 10.
        seekbar.setMax(20);
        seekbar.setMin(10);
        seekbar.setProgress(25);
        assertEquals(20, seekbar.binding.indicatorSeekBar.getProgress());
        seekbar.setProgress(3);
        assertEquals(10, seekbar.binding.indicatorSeekBar.getProgress());

        // the buttons do nothing without a listener, and never step past the ends
        seekbar.binding.wrapSeekbarDown.performClick();
        assertEquals(10, seekbar.binding.indicatorSeekBar.getProgress());
        int[] delivered = {-1};
        seekbar.setOnListener(new ControlSeekbar.OnProgressListener() {
            @Override
            public void onStartTracking(int progress) {
            }

            @Override
            public void onStopTracking(int progress) {
            }

            @Override
            public void onProgressChanged(int progress) {
                delivered[0] = progress;
            }
        });
        seekbar.binding.wrapSeekbarDown.performClick();
        assertEquals(10, seekbar.binding.indicatorSeekBar.getProgress());
        // A step down from the minimum moves nothing and leaves no pending update behind.
        assertNull(seekbar.pendingUpdate);
        seekbar.binding.wrapSeekbarUp.performClick();
        // Up moves the bar to 11 at once, but the listener only receives the value after the main
        // looper advances, here by 400 ms.
        assertEquals(11, seekbar.binding.indicatorSeekBar.getProgress());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(11, delivered[0]);
    }

    @Test
    public void directionAndSquarePositionReadBackAsGravity() {
        // With nothing stored, the given default comes back.
        assertEquals(Gravity.LEFT, GravityFeature.readDirection(new PrefStore(), Gravity.LEFT));
        // Index 1 maps to top-left and index 2 to bottom-right.
        assertEquals(Gravity.TOP | Gravity.LEFT, SquareGravityFeature.readGravity(style("square_gravity", 1), 0));
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, SquareGravityFeature.readGravity(style("square_gravity", 2), 0));
        // unknown indexes fall back to centre
        assertEquals(Gravity.CENTER, SquareGravityFeature.readGravity(style("square_gravity", 7), 0));
    }

    @Test
    public void bubblePreviewDrawsThePickedFontColourOnThePickedBubble() {
        // The red font colour and green background are stored without alpha bytes. The preview
        // shows both opaque, with the background applied to the bubble image as a SRC_ATOP colour
        // filter.
        PrefStore style = style("font_color", 0xFF0000);
        BgColorFeature.putColor(style, 0x00FF00);
        CommRemoteviewsBubbleLeftPreviewBinding preview = ColorUtils.createBubbleLeftPreview(
                new WidgetContext(RuntimeEnvironment.getApplication(), -1, "bubble", style, new Point(400, 200), true));
        assertEquals(0xFFFF0000, preview.chatContent.getCurrentTextColor());
        assertEquals(new PorterDuffColorFilter(0xFF00FF00, PorterDuff.Mode.SRC_ATOP), preview.roundBgImg.getColorFilter());
    }
}
