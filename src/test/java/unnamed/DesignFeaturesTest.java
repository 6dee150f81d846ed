/*
 * Opens one shared design feature at a time in DesignPageHarness with a prepared style store,
 * checks how it shows the stored value, then clicks its controls or dialogs. After harness.idle,
 * the tests read harness.saved(). Seek bar features deliver their value only after a delay, so
 * those tests idle 400 ms, while the others idle 0. Colour lists are searched by laying the
 * harness out and matching each swatch's adapter position against ColorPalette.colors.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.xxxlin.core.BaseApplication;

/**
 * Each shared feature kind on a design page: it shows the widget's stored style, and the user's
 * change is written back to the widget's style store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DesignFeaturesTest {
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    /**
     * Builds a style store that holds only the given key and value.
     */
    private static PrefStore style(String key, Object value) {
        PrefStore store = new PrefStore();
        store.put(key, value);
        return store;
    }

    /**
     * Taps the swatch of the colour list whose colour is hex.
     */
    private void tapSwatch(RecyclerView list, String hex) {
        // The RecyclerView has child views only after a layout pass, so the harness is laid out
        // before the search. The search covers only swatches that are on screen.
        harness.layout();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            // The adapter position indexes ColorPalette.colors. Hex strings are compared ignoring
            // case, so "#ffffff" and "#FFFFFF" both match.
            if (hex.equalsIgnoreCase(ColorPalette.colors.get(position))) {
                child.performClick();
                harness.idle(0);
                return;
            }
        }
        throw new AssertionError("no swatch " + hex);
    }

    @Test
    public void colourShowsStoredBackgroundAndSavesPickedSwatch() {
        BgColorFeature feature = harness.open(new BgColorFeature(), style("bg", "color://" + 0x616161));
        assertEquals(Integer.valueOf(0xFF616161), feature.binding.colorPicker.currentColor);

        RecyclerView list = feature.binding.colorPicker.findViewById(com.example.raccoon.dialogwidget.R.id.recycler_view);
        tapSwatch(list, "#000000");
        // getColor returns the stored colour, or the passed WHITE when nothing is stored. After
        // the tap it is BLACK.
        assertEquals(Color.BLACK, BgColorFeature.getColor(harness.saved(), Color.WHITE));
        // the list marks the new colour after the style changed
        assertEquals(Integer.valueOf(Color.BLACK), feature.binding.colorPicker.currentColor);

        // "all transparent" keeps the colour but stores alpha 0
        feature.binding.allTpChip.performClick();
        harness.idle(0);
        assertEquals(0, AlphaConfig.readAlpha(harness.saved(), 255));
    }

    @Test
    public void radiusShowsStoredValueAndSavesStepOfNonVipItem() {
        // The item built with false is usable without VIP. Its "+" button raises the stored 12 by
        // one step, to 13, once the 400 ms delay has passed.
        FeatureBgRadiusItem feature = harness.open(new FeatureBgRadiusItem(false), style("bg_radius", 12));
        assertEquals(12, feature.binding.controlSeekbar.binding.indicatorSeekBar.getProgress());

        feature.binding.controlSeekbar.binding.wrapSeekbarUp.performClick();
        harness.idle(400);
        assertEquals(13, FeatureBgRadiusItem.loadRadius(harness.saved(), 0));
    }

    @Test
    public void vipRadiusSnapsBackWithoutVip() {
        // The item built without arguments needs VIP. Without it, the step is undone, and neither
        // the store nor the seek bar moves from 12.
        FeatureBgRadiusItem feature = harness.open(new FeatureBgRadiusItem(), style("bg_radius", 12));

        feature.binding.controlSeekbar.binding.wrapSeekbarUp.performClick();
        harness.idle(400);
        assertEquals(12, FeatureBgRadiusItem.loadRadius(harness.saved(), 0));
        assertEquals(12, feature.binding.controlSeekbar.binding.indicatorSeekBar.getProgress());
    }

    /**
     * The label is the item's second child, and its text colour marks whether the side is
     * selected.
     */
    private static int textColorOf(LinearLayout item) {
        return ((TextView) item.getChildAt(1)).getCurrentTextColor();
    }

    @Test
    public void gravityHighlightsStoredSideAndSavesTappedSide() {
        // The stored side, BOTTOM, has a white label, and every other side has 0x99000000. Tapping
        // RIGHT saves it and moves the highlight.
        GravityFeature feature = harness.open(new GravityFeature(), style("left_right_top_bottom_direction", Gravity.BOTTOM));
        assertEquals(Color.WHITE, textColorOf(feature.binding.bottom));
        assertEquals(0x99000000, textColorOf(feature.binding.left));

        feature.binding.right.performClick();
        harness.idle(0);
        assertEquals(Gravity.RIGHT, GravityFeature.readDirection(harness.saved(), Gravity.LEFT));
        assertEquals(Color.WHITE, textColorOf(feature.binding.right));
        assertEquals(0x99000000, textColorOf(feature.binding.bottom));
    }

    @Test
    public void fontColourSavesRgbAndMakesTransparentFontVisibleAgain() {
        // "font_color" holds RGB without alpha, and "font_alpha" 0 makes the font fully
        // transparent.
        PrefStore style = style("font_color", 0x616161);
        style.put("font_alpha", 0);
        FontFamilyPage feature = harness.open(new FontFamilyPage(), style);
        assertEquals(Integer.valueOf(0x616161), feature.binding.colorPicker.currentColor);

        RecyclerView list = feature.binding.colorPicker.findViewById(com.example.raccoon.dialogwidget.R.id.recycler_view);
        tapSwatch(list, "#ffffff");
        // Picking a swatch stores RGB 0xFFFFFF and also resets "font_alpha" to 255, so the text
        // becomes visible again.
        assertEquals(0xFFFFFF, FontFamilyPage.getTextColor(harness.saved(), 0));
        assertEquals(255, FontColorTab.readAlpha(harness.saved(), 0));
    }

    @Test
    public void fontColourPaletteSavesTheTypedCode() {
        FontFamilyPage feature = harness.open(new FontFamilyPage(), style("font_color", 0x616161));
        // The palette chip opens the typed-colour dialog. "#FF123456" is stored as font colour
        // 0x123456, with the alpha dropped.
        feature.binding.paletteChip.performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(com.example.raccoon.dialogwidget.R.id.color_code_et)).setText("#FF123456");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        harness.idle(0);
        assertEquals(0x123456, FontFamilyPage.getTextColor(harness.saved(), 0));
    }

    @Test
    public void backgroundColourLibrarySavesThePickedShade() {
        BgColorFeature feature = harness.open(new BgColorFeature(), new PrefStore());
        feature.binding.colorLibChip.performClick();
        android.app.Dialog library = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Takes the first shade of the first palette group. The shade's hex string is also the tag
        // of its view in the library dialog, which is how it is found and clicked.
        String shade = ColorPalette.groups.values().iterator().next().colors.get(0).second;
        library.getWindow().getDecorView().findViewWithTag(shade).performClick();
        harness.idle(0);
        assertEquals(Color.parseColor(shade), BgColorFeature.getColor(harness.saved(), Color.WHITE));
    }

    @Test
    public void fontSizeShowsStoredSizeAndKeepsItWithinBounds() {
        // The stored 20 is already the upper bound given to the slider, so "+" leaves it at 20.
        FontSizeSlider feature = harness.open(new FontSizeSlider(14, 10, 20), style("font_size", 20));
        assertEquals(20, feature.binding.controlSeekbar.binding.indicatorSeekBar.getProgress());

        // at the maximum "+" does nothing
        feature.binding.controlSeekbar.binding.wrapSeekbarUp.performClick();
        harness.idle(400);
        assertEquals(20, FontSizeSlider.getFontSize(harness.saved(), 0));

        // several quick taps deliver only the last value
        feature.binding.controlSeekbar.binding.wrapSeekbarDown.performClick();
        feature.binding.controlSeekbar.binding.wrapSeekbarDown.performClick();
        harness.idle(100);
        assertEquals(20, FontSizeSlider.getFontSize(harness.saved(), 0));
        harness.idle(400);
        assertEquals(18, FontSizeSlider.getFontSize(harness.saved(), 0));
    }

    @Test
    public void textDialogConfirmsAndCancelsAsItsFeatureExpects() {
        // With nothing stored, the content shows the default text passed to the constructor.
        TextPresenter feature = harness.open(new TextPresenter("标题", "默认文字"), new PrefStore());
        assertEquals("默认文字", feature.binding.contentTv.getText().toString());

        feature.binding.contentTv.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(com.example.raccoon.dialogwidget.R.id.txt_et)).setText("");
        // empty text: nothing saved, the dialog stays
        dialog.findViewById(com.example.raccoon.dialogwidget.R.id.secondly_btn).performClick();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(com.example.raccoon.dialogwidget.R.id.txt_et)).setText("新文字");
        dialog.findViewById(com.example.raccoon.dialogwidget.R.id.secondly_btn).performClick();
        harness.idle(0);
        assertFalse(dialog.isShowing());
        assertEquals("新文字", TextPresenter.resolveText(harness.saved(), null));
        assertEquals("新文字", feature.binding.contentTv.getText().toString());

        feature.binding.contentTv.performClick();
        android.app.AlertDialog second = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) second.findViewById(com.example.raccoon.dialogwidget.R.id.txt_et)).setText("不要");
        // first_btn closes the dialog without saving, so the typed "不要" is dropped and "新文字"
        // stays.
        second.findViewById(com.example.raccoon.dialogwidget.R.id.first_btn).performClick();
        harness.idle(0);
        assertFalse(second.isShowing());
        assertEquals("新文字", TextPresenter.resolveText(harness.saved(), null));
    }

    @Test
    public void clickActionChosenInLaunchTypeDialogIsStored() {
        ClickActionSetting feature = harness.open(new ClickActionSetting(), new PrefStore());
        // With no click action stored, the label shows the design_launch_none string.
        assertEquals(feature.getHostContext().getString(com.example.raccoon.dialogwidget.R.string.design_launch_none),
                feature.binding.apkLabel.getText().toString());

        feature.binding.appListBtn.performClick();
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Choosing "start web" closes the type dialog and opens a text input for the address.
        types.findViewById(com.example.raccoon.dialogwidget.R.id.start_web).performClick();
        assertFalse(types.isShowing());
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(com.example.raccoon.dialogwidget.R.id.txt_et)).setText("https://example.org");
        input.findViewById(com.example.raccoon.dialogwidget.R.id.secondly_btn).performClick();
        harness.idle(0);
        assertEquals("startWeb://https://example.org", ClickActionSetting.getClickAction(harness.saved()));
        assertEquals("https://example.org", feature.binding.apkLabel.getText().toString());
        assertEquals("\u6253\u5f00\u7f51\u9875", harness.saved().get("launch_ext", String.class, null));

        // The clear button stores an empty click action.
        feature.binding.clear.performClick();
        harness.idle(0);
        assertEquals("", ClickActionSetting.getClickAction(harness.saved()));
    }

    @Test
    public void theDateAreaStoresItsWebAddressAndTheTimeAreaPicksFromTheAppList() {
        // The date area stores its launch under the key read by getLaunch1.
        DeleteDialogHost date = harness.open(new DeleteDialogHost(false, "日期"), new PrefStore());
        date.binding.appListBtn.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.example.raccoon.dialogwidget.R.id.start_web).performClick();
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(com.example.raccoon.dialogwidget.R.id.txt_et)).setText("https://example.org");
        input.findViewById(com.example.raccoon.dialogwidget.R.id.secondly_btn).performClick();
        harness.idle(0);
        assertEquals("startWeb://https://example.org", DeleteDialogHost.getLaunch1(harness.saved()));

        // The app-list option of the time area starts AppListActivity for a result instead of
        // storing anything at once.
        VolumeShortcutPage time = harness.open(new VolumeShortcutPage(false, "时间"), new PrefStore());
        time.binding.appListBtn.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.example.raccoon.dialogwidget.R.id.app_list).performClick();
        assertEquals(com.jalnezo.comm.widget.global.activity.AppListActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(harness.activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Picks pkg in the app list opened from area's "what a tap starts" dialog.
     */
    private void pickApp(ClickActionSetting area, String pkg) {
        area.binding.appListBtn.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.example.raccoon.dialogwidget.R.id.app_list).performClick();
        android.content.Intent request = org.robolectric.Shadows.shadowOf(harness.activity).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(harness.activity).receiveResult(request, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("pkg", pkg));
        harness.idle(0);
    }

    @Test
    public void eachTapAreaOfATabKeepsItsOwnAppPick() {
        DeleteDialogHost date = new DeleteDialogHost(false, "日期");
        // Both areas are hosted on the same page, so each app-list result comes back to the same
        // activity. Each pick must still land under its own area's key, getLaunch0 for time and
        // getLaunch1 for date.
        VolumeShortcutPage time = harness.open(new VolumeShortcutPage(false, "时间"), new PrefStore(), date);
        pickApp(time, "com.example.notes");
        pickApp(date, "com.example.mail");
        assertEquals("com.example.notes", VolumeShortcutPage.getLaunch0(harness.saved()));
        assertEquals("com.example.mail", DeleteDialogHost.getLaunch1(harness.saved()));
    }
}
