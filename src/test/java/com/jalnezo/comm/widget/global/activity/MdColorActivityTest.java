/*
 * Covers the Material color browser. A row of group swatches switches the shade list, and tapping
 * a shade either hands it back to the caller after a confirmation dialog or, without pick mode,
 * copies its hex code to the clipboard. The flag extra chooses the mode, and start builds the
 * activity with it.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ColorPalette;
import unnamed.KeyValueList;

@RunWith(RobolectricTestRunner.class)
public class MdColorActivityTest {

    /**
     * Flag 1 is the picking mode of the first test and flag 0 the copying mode of the second; no
     * other values are exercised.
     */
    static MdColorActivity start(int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MdColorActivity.class).putExtra("flag", flag);
        return Robolectric.buildActivity(MdColorActivity.class, intent).setup().get();
    }

    @Test
    public void picksAColorOfTheTappedGroupAndHandsItBack() {
        MdColorActivity activity = start(1);
        // One swatch per Material group; the list starts on red.
        assertEquals(ColorPalette.groups.size(), activity.colorGroupLayout.getChildCount());
        // Before any swatch is tapped, row 5 of the list holds "#F44336".
        assertEquals("#F44336", ((KeyValueList.Pair) activity.colorAdapter.getItem(5)).second);

        // The sixth swatch's R.id.color_item is clicked, and the looper is idled so the adapter
        // has switched groups before it is read.
        activity.colorGroupLayout.getChildAt(5).findViewById(com.example.raccoon.dialogwidget.R.id.color_item).performClick();
        ShadowLooper.idleMainLooper();
        KeyValueList.Pair blue500 = (KeyValueList.Pair) activity.colorAdapter.getItem(5);
        assertEquals("#2196F3", blue500.second);

        ListView list = activity.colorListView;
        // getView(5, null, list) builds a detached row only to click it; the click still works, so
        // the listener is set when the row is built.
        list.getAdapter().getView(5, null, list).findViewById(com.example.raccoon.dialogwidget.R.id.color_item_layout).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The caller must match both this result code and the COLOR_CODE_INTENT_KEY extra to
        // receive the pick.
        assertEquals(41, shadowOf(activity).getResultCode());
        assertEquals("#2196F3", shadowOf(activity).getResultIntent().getStringExtra("COLOR_CODE_INTENT_KEY"));
    }

    @Test
    public void withoutPickModeATapCopiesTheCode() {
        MdColorActivity activity = start(0);
        ListView list = activity.colorListView;
        list.getAdapter().getView(0, null, list).findViewById(com.example.raccoon.dialogwidget.R.id.color_item_layout).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code of row 0 of the starting list is expected on the clipboard.
        assertEquals("#FFEBEE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
