/*
 * Renders each text-widget variant on a worker thread, inflates the remote views into a plain
 * FrameLayout, and checks the shown text, size, gravity, padding and click listeners. The style
 * comes either from a hand-built PrefStore or from the settings of a design-page feature opened
 * through PictureHistoryTest.openFeature, so those tests also cover the path from page to widget.
 * Tap tests save the style under the widget's serial id in the center's table store, then call
 * onBroadcast with a view id and check the activity that was started. WidgetTestSupport installs
 * the shared center before each test and removes it afterwards.
 */
package com.jalnezo.widget.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PictureHistoryTest;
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

import java.util.concurrent.Executors;

import unnamed.ClickActionSetting;
import unnamed.PrefStore;
import unnamed.TextGravityItem;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * The text widgets show the text the user wrote ("text_content") in the stored font size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TextWidgetsTest {
    /**
     * The shared center from WidgetTestSupport. Tests save styles into its widgetTableStore and
     * read them back through getStyle.
     */
    private AppWidgetCenter center;
    private Application app;

    @Before
    public void setUp() {
        center = WidgetTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.tearDown(center);
    }

    /**
     * Builds a context with widget id 7, a 400x200 size and the flag false. createLayout runs on a
     * single-thread executor and the test blocks on get, then the views are applied to a new
     * parent. Any failure inside createLayout reaches the test as an exception from get.
     */
    private View draw(WidgetBase widget, PrefStore style) throws Exception {
        WidgetContext config = new WidgetContext(app, 7, "text", style, new Point(400, 200), false);
        return Executors.newSingleThreadExecutor().submit(() -> widget.createLayout(config)).get().apply(app, new FrameLayout(app));
    }

    /**
     * The size is stored as 18 without units. The card test expects 18 times the display's
     * scaledDensity in pixels.
     */
    private static PrefStore text(String content) {
        PrefStore style = new PrefStore();
        style.put("text_content", content);
        style.put("font_size", 18);
        return style;
    }

    private static TextView find(View view, int id) {
        return view.findViewById(id);
    }

    @Test
    public void cardAndBlockTextShowTheWrittenTextInItsSize() throws Exception {
        // getTextSize reports pixels, so the stored size is scaled first; at a scaledDensity of
        // 1.0 the expected value is 18.
        float scaled = app.getResources().getDisplayMetrics().scaledDensity;
        TextView card = find(draw(new CardTextWidget(app, -1), text("今天也要加油")), R.id.content_tv);
        assertEquals("今天也要加油", card.getText().toString());
        assertEquals(18 * scaled, card.getTextSize(), 0.01);
        // An empty style makes the block widget fall back to the app's default text string.
        TextView block = find(draw(new BlockTextWidget(app, -1), new PrefStore()), R.id.content_tv);
        assertEquals(app.getString(R.string.text_widget_def), block.getText().toString());
    }

    @Test
    public void marqueeTextScrollsOnOneLine() throws Exception {
        TextView marquee = find(draw(new CardTextMarqueeWidget(app, -1), text("一条很长很长的跑马灯文字")), R.id.content_tv);
        assertEquals("一条很长很长的跑马灯文字", marquee.getText().toString());
        // Ellipsize set to MARQUEE is what lets the single line scroll.
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
    }

    @Test
    public void bubbleAndChipTextCarryTheTextInTheirSpeechShapes() throws Exception {
        assertEquals("早安", find(draw(new BubbleTextWidget(app, -1), text("早安")), R.id.chat_content).getText().toString());
        View chip = draw(new ChipTextWidget(app, -1), text("晚安"));
        assertEquals("晚安", find(chip, R.id.content_tv).getText().toString());
        // chip_layout has a click listener even when no tap action is stored.
        assertTrue(chip.findViewById(R.id.chip_layout).hasOnClickListeners());
    }

    @Test
    public void bubbleTextHeadRunsTheStoredTapActionAndTheTextDefaultsToThePageSample() throws Exception {
        BubbleTextWidget widget = new BubbleTextWidget(app, -1);
        // onBroadcast receives only the app, an intent and a view id, so the launch action has to
        // come from the style saved under this serial id.
        widget.serialId = "text-bubble";
        PrefStore style = new PrefStore();
        style.put("launch", "startWeb://example.org/bubble-head");
        center.widgetTableStore.save(widget.serialId, style);
        View bubble = draw(widget, style);
        // No text_content is stored, so the bubble shows its page sample sentence rather than the
        // app's default string.
        assertEquals("明天出街买大瓶可乐", find(bubble, R.id.chat_content).getText().toString());
        assertTrue(bubble.findViewById(R.id.chat_img).hasOnClickListeners());
        widget.onBroadcast(app, new android.content.Intent(), R.id.chat_img);
        assertEquals("example.org/bubble-head", org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void bubbleTextDrawsItsPageDefaultRadiusAndHeadSize() throws Exception {
        View bubble = draw(new BubbleTextWidget(app, -1), new PrefStore());
        // An empty style gives the background resource that ColorUtils picks for radius 15.
        assertEquals(unnamed.ColorUtils.getBubbleBgRes(15), org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) bubble.findViewById(R.id.round_bg_img)).getDrawable()).getCreatedFromResId());
        View head = bubble.findViewById(R.id.chat_img);
        // The head's width minus twice its left padding is 48 dp. This assumes the left and right
        // padding are equal.
        assertEquals(unnamed.AppUtils.dpToPx(app, 48), head.getLayoutParams().width - 2 * head.getPaddingLeft());
    }

    @Test
    public void cardTextShowsItsPageSampleAlignedAsThePageSetsAndSquare() throws Exception {
        // Feature index 2 on the card text page is the alignment item. Its untouched settings give
        // start alignment and the class's DEF_TEXT.
        TextGravityItem align = PictureHistoryTest.openFeature(CardTextWidget.class, 2, TextGravityItem.class);
        TextView text = find(draw(new CardTextWidget(app, -1), align.getSettings()), R.id.content_tv);
        assertEquals(CardTextWidget.DEF_TEXT, text.getText().toString());
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, text.getGravity());
        // Checking the end radio button changes what getSettings returns on the next call.
        align.binding.textGravityGroup.check(R.id.text_end_rb);
        PrefStore style = align.getSettings();
        // With square set in this 400x200 context, parent_layout is expected to get a left padding
        // of 100.
        style.put("square", true);
        View card = draw(new CardTextWidget(app, -1), style);
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, find(card, R.id.content_tv).getGravity());
        assertEquals(100, card.findViewById(R.id.parent_layout).getPaddingLeft());
    }

    @Test
    public void marqueeTextShowsItsPageSampleAndDrawsSquare() throws Exception {
        // Feature index 1 on the marquee page is the text presenter. Its content view's text is
        // the sample the widget must show.
        TextPresenter sample = PictureHistoryTest.openFeature(CardTextMarqueeWidget.class, 1, TextPresenter.class);
        PrefStore style = sample.getSettings();
        style.put("square", true);
        View marquee = draw(new CardTextMarqueeWidget(app, -1), style);
        assertEquals(sample.binding.contentTv.getText().toString(), find(marquee, R.id.content_tv).getText().toString());
        assertEquals(100, marquee.findViewById(R.id.parent_layout).getPaddingLeft());
    }

    @Test
    public void chipTextShowsItsPageSampleAndItsHeadRunsThePageTapAction() throws Exception {
        // Feature index 4 is the click-action setting. setSetting writes the launch value into the
        // settings that are then both saved and drawn.
        ClickActionSetting action = PictureHistoryTest.openFeature(ChipTextWidget.class, 4, ClickActionSetting.class);
        action.setSetting("launch", "startWeb://example.org/chip-head");
        ChipTextWidget widget = new ChipTextWidget(app, -1);
        widget.serialId = "text-chip";
        center.widgetTableStore.save(widget.serialId, action.getSettings());
        View chip = draw(widget, action.getSettings());
        assertEquals(ChipTextWidget.DEF_TEXT, find(chip, R.id.content_tv).getText().toString());
        assertTrue(chip.findViewById(R.id.head_img).hasOnClickListeners());
        widget.onBroadcast(app, new android.content.Intent(), R.id.head_img);
        assertEquals("example.org/chip-head", org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getDataString());
    }

    /**
     * Tapping parent_layout starts an activity whose extras name the dialog fragment class and
     * carry the serial id. The dialog's confirm listener then writes the edited text into the
     * style stored for that serial id.
     */
    @Test
    public void tapOpensTheTextDialogWhichSavesTheNewText() {
        CardTextWidget widget = new CardTextWidget(app, -1);
        widget.serialId = "text-card";
        widget.onBroadcast(app, new android.content.Intent(), R.id.parent_layout);
        android.content.Intent started = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(unnamed.EditTextDialogFragment.class.getName(), started.getStringExtra("_class_name"));
        assertEquals("text-card", started.getStringExtra("_serial_id"));

        unnamed.EditTextDialogFragment host = new unnamed.EditTextDialogFragment();
        host.serialId = "text-card";
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> controller =
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        // The app theme is set before setup creates the activity that the dialog is built on.
        controller.get().setTheme(R.style.AppTheme);
        android.app.Activity activity = controller.setup().get();
        com.jalnezo.comm.widget.global.dialog.CommAlertDialog dialog = new com.jalnezo.comm.widget.global.dialog.CommAlertDialog(activity);
        // Confirming an empty field leaves text_content absent, so the stored value stays null.
        dialog.binding.txtEt.setText("");
        new unnamed.TextConfirmListener(host, dialog).onClick(dialog, null);
        assertEquals(null, center.getStyle("text-card").get("text_content", String.class, null));
        // A non-empty entry is stored under the host's serial id and read back through the center.
        dialog.binding.txtEt.setText("新的一天");
        new unnamed.TextConfirmListener(host, dialog).onClick(dialog, null);
        assertEquals("新的一天", center.getStyle("text-card").get("text_content", String.class, null));
    }
}
