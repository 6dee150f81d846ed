/*
 * Checks the picture, GIF and touch-fish design pages in two ways. tab opens a whole page in its
 * own activity and lists the feature classes of one tab. The other tests open a single feature
 * through DesignPageHarness and check what it writes to the stored style or copies into the
 * widget's folder under AppStorage.getFilesRoot. MMKV is initialised before each harness is built.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.xxxlin.core.BaseApplication;

/**
 * The design pages of the picture, GIF and touch-fish widgets: their tabs and features, and the
 * scale setting writing the widget style.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PictureDesignPagesTest {
    private DesignPageHarness harness;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        harness = new DesignPageHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    private Class<?>[] tab(TabbedDesignFragment page, int index) {
        // Each page reads the style of the test serial id, so an empty style is stored before the
        // page is created.
        AppWidgetCenter.instance.widgetTableStore.save(DesignPageHarness.SERIAL_ID, new PrefStore());
        Bundle args = new Bundle();
        // These are the same arguments DesignPageHarness.open gives its page.
        args.putInt("_system_widget_id", -1);
        args.putString("_serial_id", DesignPageHarness.SERIAL_ID);
        args.putString("_extra", "{}");
        page.setArguments(args);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling lets the page build its tabs and their features before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // index picks the tab. Its features come back as classes, in their order, for the tests to
        // compare.
        BaseFeature[] features = page.tabs.get(index).features;
        Class<?>[] classes = new Class<?>[features.length];
        for (int i = 0; i < features.length; i++) {
            classes[i] = features[i].getClass();
        }
        return classes;
    }

    @Test
    public void pagesHoldThePickersOfTheirWidgets() {
        NewPictureDesign picture = new NewPictureDesign();
        assertArrayEquals(new Class<?>[]{NewPictureFragment.class, ImageScaleSettingView.class, FeatureBgRadiusItem.class},
                tab(picture, 0));
        assertEquals(3, picture.tabs.size());
        GifWidgetDesign gif = new GifWidgetDesign();
        assertArrayEquals(new Class<?>[]{GifImageFeature.class, FeatureBgRadiusItem.class}, tab(gif, 0));
        PictureTabs single = new PictureTabs();
        assertArrayEquals(new Class<?>[]{PictureSelectFeature.class, ImageScaleSettingView.class, FeatureBgRadiusItem.class},
                tab(single, 0));
        DesignCardFragment card = new DesignCardFragment();
        tab(card, 0);
        assertEquals(3, card.tabs.size());
        DesignBgTabsFragment bubble = new DesignBgTabsFragment();
        // Index 3 is the fourth tab of the bubble page.
        assertArrayEquals(new Class<?>[]{GravityFeature.class, SquareGravityFeature.class}, tab(bubble, 3));
    }

    @Test
    public void scaleSettingShowsAndStoresTheScaleType() {
        PrefStore style = new PrefStore();
        // The scale type is stored as its ScaleType ordinal.
        style.put("image_scale", ImageView.ScaleType.CENTER_CROP.ordinal());
        ImageScaleSettingView feature = harness.open(new ImageScaleSettingView(), style);
        assertEquals(R.id.center_crop_rb, feature.binding.scaleTypeToggleGroup.getCheckedButtonId());
        feature.binding.fitXyRb.performClick();
        // The style is read straight after the click without idling, so the click writes it at
        // once.
        assertEquals(ImageView.ScaleType.FIT_XY.ordinal(), ImageScaleSettingView.getImageScale(harness.saved()));
    }

    @Test
    public void aPickedGifIsCopiedIntoTheWidgetFolderAndStored() throws Exception {
        GifImageFeature feature = harness.open(new GifImageFeature(), new PrefStore());
        // A small GIF is written to the cache folder and handed over as the compress path of the
        // picked media.
        java.io.File picked = com.jalnezo.widget.gif.GifWidgetTest.writeTinyGif(
                new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.gif"));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setCompressPath(picked.getAbsolutePath());
        new ImagePickCallback2(feature).onResult(java.util.Collections.singletonList(media));
        String stored = harness.saved().get("gif", String.class, null);
        // The stored value is an absolute path to a file named gif in the widget's folder under
        // .widget and the serial id. Equal lengths show the whole file was copied.
        assertEquals(new java.io.File(AppStorage.getFilesRoot(), ".widget/" + DesignPageHarness.SERIAL_ID + "/gif").getAbsolutePath(), stored);
        assertEquals(picked.length(), new java.io.File(stored).length());
    }

    @Test
    public void storageDeniedForGoodAsksToOpenItInSettings() {
        android.content.pm.PermissionGroupInfo storage = new android.content.pm.PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        storage.labelRes = android.R.string.untitled;
        // The storage permission group is registered, with a label, in the shadow package manager
        // before the feature asks for storage.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(storage);
        PictureSelectFeature feature = harness.open(new PictureSelectFeature(), new PrefStore());
        // The choose button asks for the storage permission, and the request is then read back
        // from the shadow activity.
        feature.binding.chooseBtn.performClick();
        harness.idle(0);
        // the user denies and ticks "don't ask again"
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(harness.activity).getLastRequestedPermission();
        // The denial is sent back with the request's own code and permissions, so it answers that
        // request.
        harness.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        harness.idle(0);
        // The latest dialog is the permission prompt, checked by the text of its message view.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("以下权限已被禁用，需手动打开", ((android.widget.TextView) prompt
                .findViewById(com.permissionx.guolindev.R.id.messageText)).getText().toString());
    }

    @Test
    public void aPickedPictureIsCopiedIntoTheWidgetFolder() throws Exception {
        PictureWidgetPage page = harness.open(new PictureWidgetPage(), new PrefStore());
        // The true result is passed before any picture is picked. The test then relies on
        // PictureSelectionConfig.listener having been set to take the picked media.
        new ResultCallback(page).onResult(true, null, null);
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // Three bytes are written, so the copy is checked by its length of 3.
        java.nio.file.Files.write(picked.toPath(), new byte[]{1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setCompressPath(picked.getAbsolutePath());
        media.setRealPath(picked.getAbsolutePath());
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(media));
        harness.idle(0);
        // Unlike the GIF, the picture is stored as a path relative to the widget's folder. The
        // file itself lands under .widget, the serial id and widget_picture.
        assertEquals("widget_picture/picked.jpg", harness.saved().get("picture", String.class, null));
        assertEquals(3, new java.io.File(AppStorage.getFilesRoot(), ".widget/" + DesignPageHarness.SERIAL_ID
                + "/widget_picture/picked.jpg").length());
    }
}
