/*
 * Lets the user reorder the four quadrants of a to-do widget and stores that order in the widget's
 * saved style. loadData reads the style for serialId, builds one QuadrantItem per quadrant with
 * its stored title, and lines them up by the stored order. The drag callback then swaps entries of
 * the shared quadrants list in place. On back press, saveSort writes the list's quadrant numbers
 * under "sort", so loadData must already have filled quadrants.
 */
package com.jalnezo.widget.todo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditBinding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseBindingAdapter;
import unnamed.BindingHolder;
import unnamed.PrefStore;
import unnamed.QuadrantEditSaveClickListener;
import unnamed.QuadrantItemClickListener;
import unnamed.StatusBarDarkModeHelper;
import unnamed.TodoQuadrantFeature;

public class QuadrantEditActivity extends BaseAppActivity<AppwidgetTodoQuadrantActivityEditBinding> {

    public PrefStore widgetInfo;
    /**
     * Taken from the "serial_id" extra and passed unchanged to every getStyle call and to the
     * save.
     */
    public String serialId;
    public int systemWidgetId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK rebuilds the rows from the stored style; any other
        // result keeps the current rows.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //更新列表
            loadData();
        }
    }

    @Override
    public void onBackPressed() {
        // The order is written before finishing, so leaving with the back button keeps the dragged
        // order; finishAndRemoveTask also drops the activity's task from the recents list.
        saveSort();
        finishAndRemoveTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new QuadrantEditSaveClickListener(this));

        serialId = getIntent().getStringExtra("serial_id");
        systemWidgetId = getIntent().getIntExtra("system_widget_id", -1);

        adapter.clickListener = new QuadrantItemClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        touchHelper.attachToRecyclerView(binding.recyclerView);

        loadData();
    }

    /**
     * Rows in display order: the drag callback swaps its entries and saveSort reads them, so it
     * has to stay in step with the adapter's rows.
     */
    public List<QuadrantItem> quadrants;

    public final BaseBindingAdapter<QuadrantItem, AppwidgetTodoQuadrantActivityEditItemBinding> adapter = new BaseBindingAdapter<QuadrantItem, AppwidgetTodoQuadrantActivityEditItemBinding>(this) {

        @Override
        public void bindItem(int position, AppwidgetTodoQuadrantActivityEditItemBinding holder, QuadrantItem data) {
            AppwidgetTodoQuadrantActivityEditItemBinding binding = (AppwidgetTodoQuadrantActivityEditItemBinding) holder;
            QuadrantItem item = (QuadrantItem) data;
            binding.title.setText(item.title);
            binding.subTitle.setText(item.subTitle);
            // item.quadrant selects both the Roman-numeral icon and its tint, so it must be 0 to
            // 3; quadrant 2 gets the third icon tinted with color3.
            binding.tag.setImageResource(new int[]{
                    R.drawable.ic_roman_num_1,
                    R.drawable.ic_roman_num_2,
                    R.drawable.ic_roman_num_3,
                    R.drawable.ic_roman_num_4,
            }[item.quadrant]);
            binding.tag.setImageTintList(ColorStateList.valueOf(getColor(new int[]{
                    R.color.appwidget_todo_quadrant_color1,
                    R.color.appwidget_todo_quadrant_color2,
                    R.color.appwidget_todo_quadrant_color3,
                    R.color.appwidget_todo_quadrant_color4,
            }[item.quadrant])));
        }
    };

    public final void loadData() {
        widgetInfo = AppWidgetCenter.instance.getStyle(serialId);
        quadrants = new ArrayList<>();
        // Indexed by quadrant number, so items[k] always holds quadrant k and order can pick from
        // it directly.
        QuadrantItem[] items = new QuadrantItem[4];
        items[0] = new QuadrantItem(0,
                TodoQuadrantFeature.getQuadrantTitle0(widgetInfo),
                getString(R.string.appwidget_todo_quadrant_title_0_sub));
        items[1] = new QuadrantItem(1,
                TodoQuadrantFeature.getQuadrantTitle1(widgetInfo),
                getString(R.string.appwidget_todo_quadrant_title_1_sub));
        items[2] = new QuadrantItem(2,
                TodoQuadrantFeature.getQuadrantTitle2(widgetInfo),
                getString(R.string.appwidget_todo_quadrant_title_2_sub));
        items[3] = new QuadrantItem(3,
                TodoQuadrantFeature.getQuadrantTitle3(widgetInfo),
                getString(R.string.appwidget_todo_quadrant_title_3_sub));
        // order[index] is the quadrant shown at row index: order {2, 0, 1, 3} gives rows III, I,
        // II, IV. It needs at least four entries, each 0 to 3, and a repeated value would list
        // that quadrant twice.
        int[] order = QuadrantWidget.getQuadrantOrder(widgetInfo);
        for (int index = 0; index < 4; index++) {
            quadrants.add(items[order[index]]);
        }
        adapter.setItems(quadrants);
    }

    public final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        // Flag 3 is UP (1) plus DOWN (2) as drag directions, with no swipe directions, so onSwiped
        // is never needed.
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // drag up and down, no swipe
            return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // A swap matches the drag only when the two positions are neighbours; returning true
            // tells ItemTouchHelper the move was applied.
            Collections.swap(quadrants, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    });

    public final void saveSort() {
        // sort[i] is the quadrant number at row i, so rows III, I, II, IV save {2, 0, 1, 3}. It
        // reads four entries, so quadrants must be filled.
        int[] sort = new int[4];
        for (int i = 0; i < 4; i++) {
            sort[i] = quadrants.get(i).quadrant;
        }
        // A fresh style object is fetched rather than reusing widgetInfo, and only its "sort" key
        // is set before it is saved for serialId.
        widgetInfo = AppWidgetCenter.instance.getStyle(serialId);
        widgetInfo.putIntArray("sort", sort);
        AppWidgetCenter.instance.widgetTableStore.save(serialId, widgetInfo);
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * One row: its quadrant number (0 to 3, indexing the icon and colour arrays and written by
     * saveSort), its stored title and a fixed subtitle.
     */
    public static class QuadrantItem {
        public int quadrant;
        public String title;
        public String subTitle;

        public QuadrantItem(int quadrant, String title, String subTitle) {
            this.quadrant = quadrant;
            this.title = title;
            this.subTitle = subTitle;
        }
    }
}
