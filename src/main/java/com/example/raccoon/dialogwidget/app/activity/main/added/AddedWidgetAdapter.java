/*
 * Shows one row per widget entry already placed on the home screen, with its name, its system
 * widget id and buttons to refresh or remove it. The adapter keeps no logic of its own: the owner
 * fills the public entries list and calls a notify method, and every tap is passed on through
 * Callback with the row's WidgetEntry. Opening, refreshing and removing are all decided by the
 * Callback implementation.
 */
package com.example.raccoon.dialogwidget.app.activity.main.added;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.FragmentMainAddedItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetEntry;

/**
 * 已添加到桌面的小部件列表：名称、系统小部件 id，刷新和移除按钮
 */
public class AddedWidgetAdapter extends RecyclerView.Adapter<AddedWidgetAdapter.Holder> {

    public interface Callback {
        void onOpen(WidgetEntry entry);

        void onRefresh(WidgetEntry entry);

        void onRemove(WidgetEntry entry);
    }

    public final Context context;
    public final Callback callback;
    /**
     * Owned and refilled by the caller; the adapter never changes it, so the caller must notify
     * after editing it or rows and item count drift apart.
     */
    public final List<WidgetEntry> entries = new ArrayList<>();

    public AddedWidgetAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(FragmentMainAddedItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Listeners are set again on every bind because holders are reused, and each lambda must
        // capture the entry at this position rather than an earlier one.
        WidgetEntry entry = entries.get(position);
        holder.binding.widgetName.setText(entry.info.widgetName);
        // The id is put into the added_widget_id_format string resource, so the text shown depends
        // on that format's placeholder.
        holder.binding.widgetIdTv.setText(context.getString(R.string.added_widget_id_format, entry.systemWidgetId));
        holder.binding.getRoot().setOnClickListener(v -> callback.onOpen(entry));
        holder.binding.refreshBtn.setOnClickListener(v -> callback.onRefresh(entry));
        holder.binding.deleteBtn.setOnClickListener(v -> callback.onRemove(entry));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final FragmentMainAddedItemBinding binding;

        public Holder(FragmentMainAddedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
