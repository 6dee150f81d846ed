/*
 * Tests the generic drag-to-sort list screen through a small subclass that supplies three named
 * rows and captures whatever list the save action hands back. The test lays out the RecyclerView
 * by hand so that view holders exist. It then replays a drag through ItemMoveCallback.onMove and
 * triggers save through the options menu.
 */
package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ItemMoveCallback;
import unnamed.ListAdapter;

@RunWith(RobolectricTestRunner.class)
public class ListSortActivityTest {

    /**
     * Declared static so the activity can be created without an enclosing test instance.
     */
    public static class NamesSortActivity extends ListSortActivity<ListAdapter.Item> {
        /**
         * Null until save runs; afterwards it holds the list passed to saveItems.
         */
        List<ListAdapter.Item> saved;

        @Override
        public List<ListAdapter.Item> loadItems() {
            List<ListAdapter.Item> items = new ArrayList<>();
            for (String name : new String[]{"one", "two", "three"}) {
                ListAdapter.Item item = new ListAdapter.Item();
                item.title = name;
                // data repeats the title so the saved order can be read back from data alone.
                item.data = name;
                items.add(item);
            }
            return items;
        }

        @Override
        public void saveItems(List<ListAdapter.Item> items) {
            saved = items;
        }
    }

    @Test
    public void aDraggedRowKeepsItsNewPlaceWhenSaved() {
        NamesSortActivity activity = Robolectric.buildActivity(NamesSortActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // Without an explicit measure and layout, the RecyclerView binds no view holders here, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("one", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.settings_sort_title_tv)).getText().toString());

        // dragged down two rows, a step at a time as ItemTouchHelper does
        RecyclerView.ViewHolder one = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder three = list.findViewHolderForAdapterPosition(2);
        ItemMoveCallback drag = new ItemMoveCallback(activity, activity.adapter);
        // Each onMove is a single step: the first moves "one" from 0 to 1, giving two, one, three;
        // the second moves it onto three's slot at 2, giving two, three, one.
        drag.onMove(list, one, list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, one, three);
        // Save is triggered through onOptionsItemSelected, so saveItems receives the order as the
        // drags left it.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.save_btn));

        List<Object> order = new ArrayList<>();
        for (ListAdapter.Item item : activity.saved) {
            order.add(item.data);
        }
        assertEquals(Arrays.asList("two", "three", "one"), order);
    }
}
