/*
 * Outer list of the discover page, with one row per DiscoverGroup. Each bind sets the group title,
 * shows the more button only when the group has more than is shown, and builds a nested 6-column
 * grid from the group's widget items. The more button opens DiscoverGroupActivity, passing the
 * group's enum name so that activity can rebuild it with valueOf.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverItemGroupBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiscoverGroup;
import unnamed.DiscoverItem;
import unnamed.DiscoverWidgetItem;
import unnamed.WidgetInfo2;

/**
 * 发现页的分组列表：组名、组内小部件，组内还有更多时显示“更多”，点开整组
 */
public class DiscoverGroupAdapter extends RecyclerView.Adapter<DiscoverGroupAdapter.Holder> {
    public final Context context;
    public final List<DiscoverGroup> groups = new ArrayList<>();

    public DiscoverGroupAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(FragmentMainDiscoverItemGroupBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DiscoverGroup group = groups.get(position);
        holder.binding.groupTitle.setText(group.group.getTitle());
        holder.binding.moreBtn.setVisibility(group.hasMore ? View.VISIBLE : View.GONE);
        holder.binding.moreBtn.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), DiscoverGroupActivity.class);
            // name() is stored here because DiscoverGroupActivity reads it back with
            // WidgetGroupEnum.valueOf; any other string would make that lookup throw.
            intent.putExtra(DiscoverGroupActivity.EXTRA_GROUP, group.group.name());
            v.getContext().startActivity(intent);
        });
        // Only DiscoverWidgetItem entries become previews; any other DiscoverItem kind in
        // group.items is skipped and takes no grid cell.
        List<WidgetInfo2> widgets = new ArrayList<>();
        for (DiscoverItem item : group.items) {
            if (item instanceof DiscoverWidgetItem) {
                widgets.add(((DiscoverWidgetItem) item).widget);
            }
        }
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's widgets or span lookup.
        DiscoverWidgetAdapter adapter = new DiscoverWidgetAdapter(context, widgets);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        // The lookup must come from the same adapter that is set below, because it reads span
        // sizes by position from that adapter's list.
        layoutManager.setSpanSizeLookup(adapter.spanSizeLookup());
        holder.binding.recyclerView.setLayoutManager(layoutManager);
        holder.binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final FragmentMainDiscoverItemGroupBinding binding;

        public Holder(FragmentMainDiscoverItemGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
