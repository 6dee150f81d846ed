/*
 * Checks three Stardew Valley widgets by drawing them directly on the test thread: the circle
 * clock's tap animation, the gold clock's stored gravity and the panel's battery digits. placed
 * gives each widget the serial id "stardew" and a refresh listener that counts calls in refreshes.
 * The animation test reads that count as frames while the paused main looper is advanced by fixed
 * times.
 */
package com.jalnezo.widget.stardewvalley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.ActivityRegistry;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StardewvalleyWidgetsTest {

    /**
     * Counts refresh calls from the widget under test; JUnit makes a new instance per test, so it
     * starts at zero.
     */
    private int refreshes;

    @Before
    public void registerDesignScreen() {
        // App registers the screen the widgets' "open design page" intents point at
        AppWidgetCenter.instance.appConfigProvider = new ActivityRegistry() {
            @Override
            public Class<? extends Activity> getDesignActivity(Class<? extends WidgetBase> clazz) {
                return Activity.class;
            }

            @Override
            public void applyDefaultColors(WidgetContext colorParams) {
            }

            @Override
            public void applyThemeColors(WidgetContext colorParams) {
            }
        };
    }

    /**
     * The listener is added to the widget's refreshListeners, so every refresh the widget makes is
     * counted.
     */
    private <T extends WidgetBase> T placed(T widget) {
        widget.serialId = "stardew";
        widget.refreshListeners.add(new WidgetBase.RefreshListener() {
            @Override
            public void refresh() {
                refreshes++;
            }
        });
        return widget;
    }

    private static View draw(WidgetBase widget, PrefStore style) {
        Application app = RuntimeEnvironment.getApplication();
        // Unlike the other test classes, createLayout is called on the test thread, with widget id
        // 41 and 400 by 400 pixels.
        return widget.createLayout(new WidgetContext(app, 41, "stardew", style, new Point(400, 400), false))
                .apply(app, new FrameLayout(app));
    }

    /**
     * Accepts either no drawable at all or a BitmapDrawable with a null bitmap as the cleared
     * state; any other drawable type fails the cast.
     */
    private static void assertJunimoCleared(View view) {
        // no animation frame: the image is set to a null bitmap
        android.graphics.drawable.Drawable drawable = ((ImageView) view.findViewById(R.id.junimo)).getDrawable();
        assertNull(drawable == null ? null : ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap());
    }

    @Test
    public void circleClockPlaysTheJunimoAnimationOnTap() {
        Application app = RuntimeEnvironment.getApplication();
        StardewvalleyCircleClockWidget widget = placed(new StardewvalleyCircleClockWidget(app, 41));
        PrefStore style = new PrefStore();
        // With square off, the shape view is hidden.
        style.put("square", false);
        View idle = draw(widget, style);
        assertEquals(View.GONE, idle.findViewById(R.id.shape).getVisibility());
        assertJunimoCleared(idle);

        // A tap on the parent layout starts the animation, but nothing advances until the looper
        // is idled.
        widget.onBroadcast(app, new Intent(), R.id.parent_layout);
        // After one 150 ms step, exactly one refresh has happened and the drawn frame is junimo_2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(1, refreshes);
        assertEquals(R.drawable.appwidget_stardewvalley_junimo_2,
                shadowOf(((ImageView) draw(widget, style).findViewById(R.id.junimo)).getDrawable()).getCreatedFromResId());

        // 16 frames of 150 ms, then the image is cleared
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        // The count is cumulative: 1 before plus 15 in these 2400 ms, for 16 frames in all. After
        // the last one the drawn image is cleared.
        assertEquals(16, refreshes);
        assertJunimoCleared(draw(widget, style));
    }

    @Test
    public void goldClockFollowsStoredGravity() {
        PrefStore style = new PrefStore();
        // Horizontal and vertical gravity are stored together. Only the vertical part is checked,
        // by masking the layout's gravity.
        style.put("android_square_gravity", Gravity.BOTTOM | Gravity.RIGHT);
        View view = draw(placed(new StardewvalleyGoldClock104Widget(RuntimeEnvironment.getApplication(), 41)), style);
        assertEquals(Gravity.BOTTOM, ((RelativeLayout) view.findViewById(R.id.parent_layout)).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
    }

    @Test
    public void panelShowsOneDigitImagePerBatteryDigit() {
        StardewvalleyPanel105Widget widget = placed(new StardewvalleyPanel105Widget(RuntimeEnvironment.getApplication(), 41));
        // Capacity 57 is set straight on the widget's batteryInfo, so no battery broadcast is
        // needed.
        widget.batteryInfo.batCapacity = 57;
        View view = draw(widget, new PrefStore());
        // Each digit gets one image: 5 in img_0 and 7 in img_1. The third image is hidden because
        // the number has only two digits.
        assertEquals(R.drawable.appwidget_stardewvalley_num_font_5,
                shadowOf(((ImageView) view.findViewById(R.id.battery_num_img_0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.appwidget_stardewvalley_num_font_7,
                shadowOf(((ImageView) view.findViewById(R.id.battery_num_img_1)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view.findViewById(R.id.battery_num_img_2).getVisibility());
    }
}
