/*
 * Drives the picture features of widget design pages and checks their history lists: each set
 * picture is kept as a file and listed with the newest at index 0, a long press opens a preview
 * dialog whose delete button removes the file and its row, and clearing drops the current picture.
 * openFeature sets up the widget center for one widget type, opens its design page and returns a
 * feature from a chosen tab. The two find helpers walk a dialog's view tree by view type or by
 * exact text. The @After hook closes the opened design pages so that their posted previews cannot
 * run during the next test.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.app.box.AppBoxWidget;
import com.jalnezo.widget.chat.ChatWidget;
import com.jalnezo.widget.text.BubbleTextWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import unnamed.BackgroundImageSetting;
import unnamed.BaseBindingAdapter;
import unnamed.BaseFeature;
import unnamed.FileHandler;
import unnamed.HeadRightItem;
import unnamed.TabbedDesignFragment;
import unnamed.WidgetBase;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PictureHistoryTest {

    @After
    public void closeDesignPages() {
        ScreensTestSupport.closeDesignPages();
    }

    @Test
    public void presetBackgroundsAreKeptPreviewedAndDeleted() {
        // Tab 0 of this widget's design page holds the background image setting.
        BackgroundImageSetting setting = openFeature(AppBoxWidget.class, 0, BackgroundImageSetting.class);
        // 选择图片 → 预设背景 → 两张预设
        for (String name : new String[]{"pic/emoji-bg-1.png", "pic/emoji-bg-2.png"}) {
            // Each round opens the pick dialog again, switches it to the preset page and picks one
            // asset by name from the grid of 12 presets; idling the main looper lets the result
            // reach the setting and its history before the next round.
            setting.binding.pickChip.performClick();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预设背景").performClick();
            RecyclerView grid = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
            assertEquals(12, grid.getAdapter().getItemCount());
            ((BaseBindingAdapter) grid.getAdapter()).clickListener.onItemClick(grid, name, 0);
            ShadowLooper.idleMainLooper();
        }
        // The settings point at the file saved for the last pick, so that file must exist, and
        // both picks stay in history as two rows.
        File current = BackgroundImageSetting.readImageFile(setting.getSettings());
        assertTrue(current.exists());
        assertEquals(2, setting.historyAdapter.getItemCount());

        // 长按较早的一张：预览，删除
        File older = setting.historyAdapter.items.get(1);
        setting.historyAdapter.longClickListener.onItemClick(setting.binding.historyList, older, 1);
        Dialog preview = ShadowDialog.getLatestDialog();
        // The delete button is matched by its label read from the app's resources, so the lookup
        // follows whatever text the resources give.
        find(preview.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.delete)).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting removes the file from disk and its row from the list, leaving only the newer
        // pick.
        assertFalse(older.exists());
        assertEquals(1, setting.historyAdapter.getItemCount());
    }

    @Test
    public void newestPictureIsPreviewedOnALongPress() {
        BackgroundImageSetting setting = openFeature(AppBoxWidget.class, 0, BackgroundImageSetting.class);
        setting.setAssetImage("pic/emoji-bg-1.png");
        ShadowLooper.idleMainLooper();
        // This goes through the real row view: the list must already have laid out row 0 for
        // findViewHolderForAdapterPosition to return it, and performLongClick fires the row's own
        // listener.
        setting.binding.historyList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void headPicturesArePreviewedAndDeletedOnALongPress() throws Exception {
        // createTempFile gives an existing file on disk to hand to setHeadImage.
        File picture = File.createTempFile("head", ".jpg");
        // 气泡文本的头像图片（DeleteFileDialogListener），实时聊天的右侧头像（DeleteFileDialogListener2）
        Class<?>[][] heads = {{BubbleTextWidget.class, FileHandler.class}, {ChatWidget.class, HeadRightItem.class}};
        for (Class<?>[] widgetAndHead : heads) {
            FileHandler head = (FileHandler) openFeature((Class<? extends WidgetBase>) widgetAndHead[0], 2, widgetAndHead[1]);
            head.setHeadImage(picture);
            ShadowLooper.idleMainLooper();
            // After one set the saved picture is the only history entry, at index 0, so deleting
            // it must leave the list empty.
            File saved = head.historyAdapter.items.get(0);
            head.historyAdapter.longClickListener.onItemClick(head.binding.historyList, saved, 0);
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.delete)).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(saved.exists());
            assertEquals(0, head.historyAdapter.getItemCount());
        }
    }

    @Test
    public void clearingThePictureDropsItFromTheHistory() {
        BackgroundImageSetting setting = openFeature(AppBoxWidget.class, 0, BackgroundImageSetting.class);
        setting.setAssetImage("pic/emoji-bg-1.png");
        ShadowLooper.idleMainLooper();
        File current = BackgroundImageSetting.readImageFile(setting.getSettings());
        // Clearing deletes the current file and drops it from history, leaving no rows.
        setting.binding.clearChip.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(current.exists());
        assertEquals(0, setting.historyAdapter.getItemCount());
    }

    /**
     * Opens the widget's design page on that tab and returns its first feature of that type.
     */
    public static <T> T openFeature(Class<? extends WidgetBase> widget, int tab, Class<T> type) {
        // setUp registers the widget type in the center, and the intent carries that widget's id
        // under "_widgetId" so the design page loads it.
        ScreensTestSupport.setUp(widget);
        Intent intent = new Intent().putExtra("_widgetId", AppWidgetCenter.instance.findWidgetInfoByClass(widget).widgetId);
        WidgetDesignActivity activity = ScreensTestSupport.openDesignPage(intent);
        // Idling lets the page add its "design" fragment and build its tabs before the fragment is
        // looked up by tag.
        ShadowLooper.idleMainLooper();
        return feature((TabbedDesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design"), tab, type);
    }

    /**
     * Shows that tab of an open design page and returns its first feature of that type.
     */
    public static <T> T feature(TabbedDesignFragment page, int tab, Class<T> type) {
        // Selecting the tab and idling shows that tab's page before its features are used; when no
        // feature on the tab is an instance of type, the method returns null.
        page.binding.viewPager.setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
        for (BaseFeature feature : page.tabs.get(tab).features) {
            if (type.isInstance(feature)) {
                return type.cast(feature);
            }
        }
        return null;
    }

    /**
     * Depth-first walk in child order that returns the first view, the root included, that is an
     * instance of type, or null when none is.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same walk, matching a TextView whose whole text equals the given string; buttons extend
     * TextView, so dialog buttons are found by their label.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
