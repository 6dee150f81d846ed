/*
 * Lists the widgets placed on the home screen, built from the saved widget records each time the
 * page resumes. loadWidgets turns every record into a WidgetEntry through AppWidgetCenter and
 * hands the list to AddedWidgetAdapter. The fragment acts as the adapter's Callback: open starts
 * the design page for that system widget id, refresh redraws it, and remove deletes it and reloads
 * the list. initView must run before loadWidgets, because loadWidgets writes into the adapter
 * created there.
 */
package com.example.raccoon.dialogwidget.app.activity.main.added;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.List;

import unnamed.BaseBindingFragment;
import unnamed.ConfigConsumer;
import unnamed.Refreshable;
import unnamed.SearchBoxClickListener;
import unnamed.WidgetClassResolver;
import unnamed.WidgetEntry;
import unnamed.WidgetRecord;

/**
 * 已添加页：桌面上已放置的小部件（来自保存的记录），可打开设计、刷新或移除
 */
public class MainAddedFragment extends BaseBindingFragment<FragmentMainAddedBinding>
        implements Refreshable, AddedWidgetAdapter.Callback {

    public AddedWidgetAdapter adapter;

    @Override
    public void initView() {
        binding.searchBox.setOnClickListener(new SearchBoxClickListener(this));
        adapter = new AddedWidgetAdapter(requireContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void observeViewModel() {
        getViewModel(ConfigConsumer.class).doubleClickState.observe(getViewLifecycleOwner(), visible -> {
            // A null LiveData value counts as hidden, so the tip and its divider stay gone until a
            // real true arrives.
            boolean show = visible != null && visible;
            binding.doubleClickTipTv.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.line.setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up widgets added, changed or removed while another screen was in
        // front.
        loadWidgets();
    }

    /**
     * 按保存的记录取出每个已放置的小部件
     */
    public void loadWidgets() {
        AppWidgetCenter center = AppWidgetCenter.instance;
        List<WidgetRecord> placed = WidgetClassResolver.getAllWidgetClasses();
        // The list is rebuilt from scratch each time, so a record that no longer exists drops out
        // instead of lingering.
        adapter.entries.clear();
        for (WidgetRecord value : placed) {
            // A record with no value goes through ensureWidget, which needs only the index; a
            // record with a value is bound to that value through bindWidget.
            WidgetEntry entry = value.value == null
                    ? center.ensureWidget(value.index)
                    : center.bindWidget(value.index, value.value);
            adapter.entries.add(entry);
        }
        adapter.notifyDataSetChanged();
        // The empty hint follows the rebuilt list, so it shows whenever no record produced an
        // entry.
        binding.emptyTv.setVisibility(adapter.entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOpen(WidgetEntry entry) {
        Intent intent = new Intent(getContext(), WidgetDesignActivity.class);
        // The design page gets the placed widget's system id, not a type id, so it edits this
        // particular instance.
        intent.putExtra("_system_widget_id", entry.systemWidgetId);
        startActivity(intent);
    }

    @Override
    public void onRefresh(WidgetEntry entry) {
        AppWidgetCenter.instance.refreshWidget(entry.systemWidgetId);
        showToast(R.string.added_refresh_success);
    }

    /**
     * 删除记录并销毁小部件，桌面上的这个位置回到未选择小部件的状态
     */
    @Override
    public void onRemove(WidgetEntry entry) {
        AppWidgetCenter center = AppWidgetCenter.instance;
        // Deletion runs first and the refresh after it, so the home screen slot is redrawn in its
        // deleted state; the list is then reloaded so the row disappears.
        center.onWidgetsDeleted(new int[]{entry.systemWidgetId});
        center.refreshWidget(entry.systemWidgetId);
        loadWidgets();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 3 triggers a reload; any other result leaves
        // the list unchanged until the next resume.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            loadWidgets();
        }
    }

    @Override
    public void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }
}
