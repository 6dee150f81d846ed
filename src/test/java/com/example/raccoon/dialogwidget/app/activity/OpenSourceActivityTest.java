/*
 * Checks that the open-source screen shows one row per entry of its library array and that tapping
 * a row starts the built-in web screen, passing that library's page address in the "url" extra.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenSourceActivityTest {

    @Test
    public void listsTheLibrariesAndOpensTheTappedOneInTheBuiltInWebScreen() {
        OpenSourceActivity activity = Robolectric.buildActivity(OpenSourceActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // The list is measured and laid out at a fixed 1080 by 1920 size because RecyclerView
        // binds no view holders before layout, and findViewHolderForAdapterPosition(0) would
        // otherwise return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(activity.libraries.length, list.getAdapter().getItemCount());
        OpenSourceActivity.LibraryViewHolder first =
                (OpenSourceActivity.LibraryViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("LuckSiege/PictureSelector", first.nameView.getText().toString());

        first.itemView.performClick();
        // Robolectric records the intent passed to startActivity instead of launching anything,
        // and getNextStartedActivity hands that intent back so its target and extras can be
        // checked.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuiltInWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://github.com/LuckSiege/PictureSelector", started.getStringExtra("url"));
    }
}
