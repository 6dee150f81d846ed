/*
 * Shows the rows from loadItems in a vertical list whose rows can be dragged, and hands the order
 * held at the moment of the save tap to saveItems. initView connects the list view, the adapter
 * and the touch helper. initData refills the adapter's list. Both share one adapter and its items
 * list, so the order that list holds when save is tapped is exactly what saveItems receives.
 */
package com.jalnezo.comm.widget.global.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemMoveCallback;
import unnamed.ListAdapter;

/**
 * 列表排序: shows the rows loadItems gives, lets them be dragged into a new order and hands the
 * rows in that order to saveItems when the save button is tapped.
 */
public abstract class ListSortActivity<T extends ListAdapter.Item> extends AppBaseActivity {

    public RecyclerView recyclerView;
    public final ListAdapter<T> adapter = new ListAdapter<>();
    /**
     * Refers to the same list object that adapter.items held when the activity was built, not a
     * copy of it.
     */
    public final List<T> items = adapter.items;

    /**
     * May return null, which initData treats as an empty list.
     */
    public abstract List<T> loadItems();

    public abstract void saveItems(List<T> items);

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_sort;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemMoveCallback(this, adapter)).attachToRecyclerView(recyclerView);
    }

    @Override
    public void initData() {
        // Clears first, so a second call to initData replaces the rows instead of appending
        // another copy of them.
        adapter.items.clear();
        List<T> items = loadItems();
        if (items != null) {
            adapter.items.addAll(items);
        }
        // Runs even when loadItems gave null, so the emptied list is redrawn with no rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBtnClick(View v) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sort_multiple_app, menu);
        menu.findItem(R.id.save_btn).getIcon().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_btn) {
            // Copies the list, so saveItems gets the order at this tap; later drags or reloads do
            // not change the list it received.
            saveItems(new ArrayList<>(adapter.items));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
