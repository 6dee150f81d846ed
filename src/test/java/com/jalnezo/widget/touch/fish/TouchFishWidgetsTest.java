/*
 * Checks the card and bubble touch-fish widgets against the shared widget centre set up by
 * WidgetTestSupport. Both draw a countdown text starting with the 摸鱼办 prefix. The card also draws
 * one of FishText.phrases and takes its font size from the style. obtainView on a live,
 * non-preview context writes fixed card colours into the style, while a preview leaves them alone.
 */
package com.jalnezo.widget.touch.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.Executors;

import unnamed.BgColorFeature;
import unnamed.FishText;
import unnamed.FontSizeSlider;
import unnamed.PrefStore;
import unnamed.WidgetContext;

/**
 * The touch-fish widgets show today's 摸鱼办 countdown text (the card adds one of the phrases) in
 * the stored font size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TouchFishWidgetsTest {
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        // Registers both widget classes. tearDown hands the returned centre back to
        // WidgetTestSupport.
        center = WidgetTestSupport.setUp(CardTouchFishWidget.class, BubbleTouchFishWidget.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    @Test
    public void cardShowsTheCountdownAndAPhrase() {
        PrefStore style = new PrefStore();
        // Stores 18 as the font size in sp. The assert below converts the drawn pixel size back to
        // sp.
        FontSizeSlider.setFontSize(style, 18);
        CardTouchFishWidget widget = new CardTouchFishWidget(app, -1);
        WidgetContext ctx = new WidgetContext(app, 9, "fish", style, new Point(400, 200), false);
        // Applying into a FrameLayout parent gives the inflated views that parent's layout params.
        View view = widget.createLayout(ctx).apply(app, new FrameLayout(app));
        TextView countDown = view.findViewById(R.id.count_down_tv);
        assertTrue(countDown.getText().toString().startsWith("【摸鱼办】提醒您：今天是"));
        // getTextSize is in pixels. Dividing by scaledDensity gives sp, which must be 18 within
        // 0.01.
        assertEquals(18f, countDown.getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        String phrase = ((TextView) view.findViewById(R.id.touch_fish_text_tv)).getText().toString();
        assertTrue(Arrays.asList(FishText.phrases).contains(phrase));

        // the live widget takes its fixed card colours, the preview keeps the stored ones
        widget.obtainView(new WidgetContext(app, -1, "fish", style, new Point(400, 200), true));
        // A preview context (last argument true) leaves the colour unset, so getColor falls back
        // to the default 7. Masking with 0xFFFFFF ignores the alpha byte.
        assertEquals(7, BgColorFeature.getColor(style, 7) & 0xFFFFFF);
        widget.obtainView(ctx);
        // The live context writes its fixed card colour, whose RGB part is 0xBCD4.
        assertEquals(0xBCD4, BgColorFeature.getColor(style, 7) & 0xFFFFFF);
    }

    @Test
    public void bubbleShowsTheCountdown() throws Exception {
        BubbleTouchFishWidget widget = new BubbleTouchFishWidget(app, -1);
        WidgetContext ctx = new WidgetContext(app, 9, "fish2", new PrefStore(), new Point(400, 100), false);
        // the bubble loads its head picture, which Glide does off the main thread
        View view = Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(ctx)).get()
                .apply(app, new FrameLayout(app));
        // The bubble shares the card's countdown prefix.
        String text = ((TextView) view.findViewById(R.id.chat_content)).getText().toString();
        assertTrue(text, text.startsWith("【摸鱼办】提醒您：今天是"));
    }
}
