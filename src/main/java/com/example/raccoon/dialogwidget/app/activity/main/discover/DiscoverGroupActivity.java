/*
 * Full screen for one discover group, opened from the group's more button. The group name arrives
 * as a string extra and is turned back into the WidgetGroupEnum. Every widget in the group is laid
 * out in a 6-column grid sized by DiscoverWidgetAdapter.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.databinding.ActivityDiscoverGroupBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.WidgetCatalog;

/**
 * 发现页一个分组的全部小部件
 */
public class DiscoverGroupActivity extends BaseAppActivity<ActivityDiscoverGroupBinding> {
    public static final String EXTRA_GROUP = "_group";

    public DiscoverWidgetAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // valueOf throws when the extra is missing or names no constant, so callers must put a
        // WidgetGroupEnum name() under EXTRA_GROUP.
        WidgetGroupEnum group = WidgetGroupEnum.valueOf(getIntent().getStringExtra(EXTRA_GROUP));
        binding.titleTv.setText(group.getTitle());
        binding.backBtn.setOnClickListener(v -> finish());
        adapter = new DiscoverWidgetAdapter(this, WidgetCatalog.getAll(group));
        // The 6 columns must match the span sizes the widgets report, which range up to 6 in
        // SpanSize.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setSpanSizeLookup(adapter.spanSizeLookup());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }
}
