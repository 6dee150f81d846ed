/*
 * Discover tab that fills a DiscoverGroupAdapter once, in initView, with the grouped catalog from
 * WidgetCatalog.getDiscoverData. Each group row then builds its own widget grid.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverBinding;

import unnamed.BaseBindingFragment;
import unnamed.Refreshable;
import unnamed.WidgetCatalog;

/**
 * 发现页：按分组展示小部件目录（WidgetTypeEnumPlus.getDiscoverData）
 */
public class DiscoverFragment extends BaseBindingFragment<FragmentMainDiscoverBinding> implements Refreshable {

    public DiscoverGroupAdapter adapter;

    @Override
    public void initView() {
        adapter = new DiscoverGroupAdapter(requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // Clearing first means a second initView, as happens when the view is recreated, does not
        // append the catalog twice.
        adapter.groups.clear();
        adapter.groups.addAll(WidgetCatalog.getDiscoverData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }
}
