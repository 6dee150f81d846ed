/*
 * Robolectric tests for PrSiteLogoWidget that cover four things: drawing its two texts from a
 * style store, editing the left text through a design-page dialog, setting text size and shape on
 * a placed widget through the design activity, and deciding what a tap starts. setUp registers the
 * widget class with a fresh AppWidgetCenter through WidgetTestSupport, and tearDown hands that
 * center back. Each test therefore works on its own widgetTableStore, activeWidgets and
 * appConfigProvider. The tests that save a style and then broadcast rely on that store existing
 * before the tap.
 */
package com.jalnezo.widget.pr.site.logo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.ScreensTestSupport;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.tencent.mmkv.MMKV;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.DesignPageHarness;
import unnamed.DeviceIdUtils;
import unnamed.FeatureUtils;
import unnamed.FontAndShapeTabs;
import unnamed.FontSizeSlider;
import unnamed.LeftTextContentFeature;
import unnamed.PrefStore;
import unnamed.TabbedDesignFragment;
import unnamed.WidgetContext;

/**
 * The site-logo widget shows its two texts from the style (its design page edits them); a tap opens
 * the editor until a click action is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrSiteLogoWidgetTest {
    /**
     * Per-test center from setUp; the tests read its table store, its active widgets and its
     * settings provider, so it must not be shared across tests.
     */
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp(PrSiteLogoWidget.class);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * The id must name a TextView inside the applied view; a missing id ends in a
     * NullPointerException, which fails the test.
     */
    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTwoTextsOfTheStyle() {
        // An empty store yields the widget's default texts; the same store object is later filled
        // and drawn again.
        PrefStore style = new PrefStore();
        // The widget is built with id -1 while the context carries id 3, so the drawing only
        // depends on the context and the style.
        PrSiteLogoWidget widget = new PrSiteLogoWidget(app, -1);
        WidgetContext ctx = new WidgetContext(app, 3, "logo", style, new Point(300, 300), false);
        // createLayout returns a description that apply() inflates into a real View under a
        // throwaway FrameLayout, so its texts can be read like any view.
        View view = widget.createLayout(ctx).apply(app, new FrameLayout(app));
        assertEquals("会话", text(view, R.id.left_tv));
        assertEquals("微件", text(view, R.id.right_tv));

        style.put("left_text_content", "小浣熊");
        style.put("right_text_content", "桌面");
        // The layout is created and applied again because the first view was inflated from the
        // empty style and does not follow later puts.
        view = widget.createLayout(ctx).apply(app, new FrameLayout(app));
        assertEquals("小浣熊", text(view, R.id.left_tv));
        assertEquals("桌面", text(view, R.id.right_tv));
    }

    @Test
    public void theLeftTextIsEditedInItsDialog() {
        MMKV.initialize(app);
        DesignPageHarness harness = new DesignPageHarness();
        // close runs in finally so the harness is torn down even when an assertion fails, keeping
        // later tests free of its state.
        try {
            LeftTextContentFeature feature = harness.open(new LeftTextContentFeature(), new PrefStore());
            assertEquals("会话", feature.binding.txtTv.getText().toString());
            // Clicking the row opens an AlertDialog, and ShadowDialog hands back the most recent
            // one; its input field is found under the id color_code_et.
            feature.binding.textContentLayout.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText input = dialog.findViewById(R.id.color_code_et);
            assertEquals("会话", input.getText().toString());
            input.setText("小浣熊");
            // The positive button commits the typed text; idle(0) then runs the posted work, so
            // both the saved store and the row's label hold the new text before the asserts.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            harness.idle(0);
            assertEquals("小浣熊", LeftTextContentFeature.readLeftTextContent(harness.saved()));
            assertEquals("小浣熊", feature.binding.txtTv.getText().toString());
        } finally {
            harness.close();
        }
    }

    @Test
    public void itsPageSetsTheTextSizeAndTheShapeOfThePlacedWidget() {
        // 形状 is a VIP feature
        ScreensTestSupport.signInAsVip();
        // System widget id 61 is placed, and changeWidget binds it to a new serial id, the site
        // logo's widget info and an empty style; that lets the design page opened with the extra
        // _system_widget_id 61 find this widget.
        ScreensTestSupport.placeWidget(61);
        center.changeWidget(61, DeviceIdUtils.newId(), center.findWidgetInfoByClass(PrSiteLogoWidget.class), new PrefStore());
        WidgetDesignActivity activity = ScreensTestSupport.openDesignPage(new Intent().putExtra("_system_widget_id", 61));
        // Idling the main looper commits the fragment transaction, so the fragment tagged design
        // exists when it is looked up.
        ShadowLooper.idleMainLooper();
        TabbedDesignFragment page = (TabbedDesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        assertEquals(FontAndShapeTabs.class, page.getClass());
        ((FontSizeSlider) page.tabs.get(0).features[2]).binding.controlSeekbar.binding.wrapSeekbarUp.performClick();
        // After one click on the slider's up button, the later check expects 21 sp; the pager then
        // moves to the second tab, and 400 ms of idling lets that tab's features be built before
        // features[0] is used.
        page.binding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ((FeatureUtils) page.tabs.get(1).features[0]).binding.shapeGroup.check(R.id.shape_square_rb);

        // The style is reloaded from the table store by the page's serial id, so the asserts see
        // what the page saved.
        PrefStore style = center.widgetTableStore.loadStyle(activity.serialId);
        WidgetContext ctx = new WidgetContext(app, 61, activity.serialId, style, new Point(400, 200), false);
        View view = center.activeWidgets.get(61).widget.createLayout(ctx).apply(app, new FrameLayout(app));
        // Dividing the pixel size by scaledDensity turns it back into sp, checked to within 0.01.
        assertEquals(21, ((TextView) view.findViewById(R.id.left_tv)).getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01);
        // A square on a 400x200 widget is 200 wide and centred, leaving (400 - 200) / 2 = 100 on
        // the left.
        assertEquals(100, view.findViewById(R.id.parent_layout).getPaddingLeft());
    }

    @Test
    public void tapsOpenTheEditorUntilAClickActionIsSet() {
        PrSiteLogoWidget widget = new PrSiteLogoWidget(app, 21);
        widget.settings = center.appConfigProvider;
        widget.serialId = "tap-logo";
        PrefStore style = new PrefStore();
        // onBroadcast reads the style stored under the serial id, so it is saved before each tap.
        center.widgetTableStore.save(widget.serialId, style);
        // With no launch key the tap starts the design activity that WidgetTestSupport registers.
        widget.onBroadcast(app, new Intent(), R.id.parent_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetTestSupport.DesignActivity.class.getName(), started.getComponent().getClassName());

        style.put("launch", "startWeb://https://example.com/logo");
        center.widgetTableStore.save(widget.serialId, style);
        widget.onBroadcast(app, new Intent(), R.id.parent_layout);
        assertEquals("https://example.com/logo", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
