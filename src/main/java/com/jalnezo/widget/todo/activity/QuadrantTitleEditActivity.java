/*
 * Edits the title of one quadrant of a to-do widget and shows that quadrant's items in a draggable
 * list. onCreate reads the serial id and quadrant number from the intent, loads the widget's
 * stored style and fills the text field with the matching title; a quadrant outside 0 to 3 leaves
 * the field empty. The toolbar gets a single done action wired to SaveQuadrantTitleListener. The
 * quadrant's items are then loaded from the database, sorted with SortKeyComparator and bound to a
 * RecyclerView whose drag callback swaps entries of items.
 */
package com.jalnezo.widget.todo.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ItemItemSortLayoutBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditTitleBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import java.util.Collections;
import java.util.List;

import unnamed.AppInfo;
import unnamed.BaseBindingAdapter;
import unnamed.BindingHolder;
import unnamed.PrefStore;
import unnamed.FinishClickListener;
import unnamed.Logger;
import unnamed.SaveQuadrantTitleListener;
import unnamed.SortKeyComparator;
import unnamed.StatusBarDarkModeHelper;
import unnamed.TodoQuadrantFeature;

public class QuadrantTitleEditActivity extends BaseAppActivity<AppwidgetTodoQuadrantActivityEditTitleBinding> {
    public PrefStore widgetInfo;
    public String serialId;
    /**
     * Stays -1 when the "quadrant" extra is absent; it selects both the title shown and the items
     * queried.
     */
    public int quadrant = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);

        serialId = getIntent().getStringExtra("serial_id");
        getIntent().getIntExtra("system_widget_id", -1);
        quadrant = getIntent().getIntExtra("quadrant", -1);

        widgetInfo = AppWidgetCenter.instance.getStyle(serialId);

        Logger.log("quadrant " + quadrant);
        // Clearing the menu makes the done action added below its only item. It is tinted black,
        // and setShowAsAction(2), SHOW_AS_ACTION_ALWAYS, keeps it on the toolbar instead of in
        // overflow.
        binding.toolbar.getMenu().clear();
        Drawable color_draw = getDrawable(R.drawable.ic_done_white_24dp);
        color_draw.setTint(getColor(R.color.black));
        MenuItem add = binding.toolbar.getMenu().add("");
        add.setIcon(color_draw);
        add.setShowAsAction(2);
        add.setOnMenuItemClickListener(new SaveQuadrantTitleListener(this));
        binding.toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        if (quadrant == 0) {
            binding.txtEt.setText(TodoQuadrantFeature.getQuadrantTitle0(widgetInfo));
        } else if (quadrant == 1) {
            binding.txtEt.setText(TodoQuadrantFeature.getQuadrantTitle1(widgetInfo));
        } else if (quadrant == 2) {
            binding.txtEt.setText(TodoQuadrantFeature.getQuadrantTitle2(widgetInfo));
        } else if (quadrant == 3) {
            binding.txtEt.setText(TodoQuadrantFeature.getQuadrantTitle3(widgetInfo));
        }

        //读取数据并排序
        items = WidgetTodoDatabase.getInstance().itemDao().getItems(serialId, quadrant);
        // Sorted in place before binding, so the list first appears in SortKeyComparator order.
        Collections.sort(items, SortKeyComparator.INSTANCE);

        BaseBindingAdapter adapter = new BaseBindingAdapter<AppInfo, ItemItemSortLayoutBinding>(this) {

            @Override
            public void bindItem(int position, ItemItemSortLayoutBinding holder, AppInfo data) {
                ItemItemSortLayoutBinding binding = (ItemItemSortLayoutBinding) holder;
                AppInfo item = (AppInfo) data;
                // Each row shows only the item's packageName field.
                binding.title.setText(item.packageName);
            }
        };
        new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // drag up and down, no swipe
                return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // Swaps entries of the items field, the same list handed to the adapter below; a
                // swap equals the drag only for neighbouring rows.
                Collections.swap(items, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        }).attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The empty notice is shown only when the query returns no items, and nothing in this
        // class hides it again.
        if (items.size() == 0) {
            binding.emptyTv.setVisibility(View.VISIBLE);
        }
        adapter.setItems(items);
    }

    public List<AppInfo> items;
}
