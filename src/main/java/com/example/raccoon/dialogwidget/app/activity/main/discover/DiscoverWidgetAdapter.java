/*
 * Grid of widget-type previews for the discover pages, used both nested in a group row and on the
 * full group screen. Each widget reports its own column span, and the owner passes spanSizeLookup
 * to a 6-column GridLayoutManager. A bind draws a background shape for that span, a live preview
 * made by HomeWidgetViewer, the registered name and a vip mark; a tap opens WidgetDesignActivity
 * for that widget type.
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

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverItemPreviewBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorUtils;
import unnamed.Item;
import unnamed.WidgetInfo2;

/**
 * 发现页一组小部件的预览网格（6 列），点击打开该类型的设计页
 */
public class DiscoverWidgetAdapter extends RecyclerView.Adapter<DiscoverWidgetAdapter.Holder> {
    public final Context context;
    public final List<WidgetInfo2> widgets = new ArrayList<>();

    public DiscoverWidgetAdapter(Context context, List<WidgetInfo2> widgets) {
        this.context = context;
        // The given list is copied into the adapter's own list, so later changes to the caller's
        // list are not seen here.
        this.widgets.addAll(widgets);
    }

    /**
     * 每个小部件占它的发现页宽度（列数）
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup() {
        // Span sizes are read by position from this adapter's list; for example, spans 2, 2, 2
        // fill one 6-column row, while a 6 takes a whole row.
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return widgets.get(position).getDiscoverSpanSize();
            }
        };
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(FragmentMainDiscoverItemPreviewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WidgetInfo2 widget = widgets.get(position);
        // Assumes every widget shown is registered with AppWidgetCenter; info is dereferenced
        // below without a null check.
        Item info = AppWidgetCenter.instance.findWidgetInfoByClass(widget.getWidgetClass());
        int span = widget.getDiscoverSpanSize();
        // The second argument equals the span except for width 6, which passes 2: span 4 gives
        // getWidgetShapeRes(4, 4), span 6 gives getWidgetShapeRes(6, 2).
        holder.binding.shape.setImageResource(ColorUtils.getWidgetShapeRes(span, span == 6 ? 2 : span));
        holder.binding.widgetViewer.setWidget(widget.getWidgetClass());
        holder.binding.widgetName.setText(info.widgetName);
        holder.binding.vipMark.setVisibility(info.needVip ? View.VISIBLE : View.GONE);
        holder.binding.clickLayout.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), WidgetDesignActivity.class);
            // The design page gets the type's widgetId under "_widgetId", unlike the added page,
            // which passes a placed instance's system id.
            intent.putExtra("_widgetId", info.widgetId);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final FragmentMainDiscoverItemPreviewBinding binding;

        public Holder(FragmentMainDiscoverItemPreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
