/*
 * A Robolectric test of QuickStartEditActivity. The activity is started from createIntent with the
 * chosen ids, shows chosen and available quick starts in two lists, moves an entry across on a
 * tap, and returns the ordered ids as the ids extra once saved.
 */
package com.jalnezo.widget.quick.start.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppRepository;


@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuickStartEditActivityTest {

    /**
     * The list is measured and laid out at 400x800 so that position's view holder is bound; an
     * unbound position would give null.
     */
    private static void tap(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void editingMovesQuickStartsBetweenListsAndReturnsTheOrderedIds() {
        Intent intent = QuickStartEditActivity.createIntent(RuntimeEnvironment.getApplication(), "2,1");
        ActivityController<QuickStartEditActivity> controller = Robolectric.buildActivity(QuickStartEditActivity.class, intent).setup();
        QuickStartEditActivity activity = controller.get();
        assertEquals("2,1", activity.getSelectedIds());
        // The available list holds every built-in entry except the two chosen.
        assertEquals(AppRepository.itemsById.size() - 2, activity.availableItems.size());

        // a tap on the first available entry (id 3) appends it; a tap on the first chosen one (id 2) puts it back
        tap(activity, R.id.available_list, 0);
        assertEquals("2,1,3", activity.getSelectedIds());
        // Removing id 2 from the chosen list returns it to the available list, whose size is then
        // back to all entries minus the two still chosen.
        tap(activity, R.id.selected_list, 0);
        assertEquals(AppRepository.itemsById.size() - 2, activity.availableItems.size());
        activity.findViewById(R.id.save_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result keeps the order 1,3: id 2 was removed from the front, and id 3 had been
        // appended.
        assertEquals("1,3", shadowOf(activity).getResultIntent().getStringExtra("ids"));
    }
}
