/*
 * RecyclerView adapter over issued-widget beans: each row shows a size-dependent shape icon, the
 * name and a preview image loaded with Glide, and clicking a row hands its bean to the callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemNewWidget2Binding;
import com.jalnezo.comm.widget.global.app.bean.IssuedWidgetBean;

import java.util.List;

/**
 * 首页“热门”栏目的横向列表，每项是一个下发的小部件
 */
public class WidgetListAdapter extends RecyclerView.Adapter<WidgetListAdapter.Holder> {

    public interface WidgetListAdapterCallback {
        /**
         * Empty default body, so an implementation may ignore clicks without overriding anything.
         */
        default void onWidgetClick(IssuedWidgetBean widget) {
        }
    }

    public final Context context;
    public final List<IssuedWidgetBean> widgets;
    public final WidgetListAdapterCallback callback;

    public WidgetListAdapter(Context context, List<IssuedWidgetBean> widgets, WidgetListAdapterCallback callback) {
        this.context = context;
        this.widgets = widgets;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attachToParent false, leaving attachment to
        // RecyclerView.
        return new Holder(FragmentMainHomeItemNewWidget2Binding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IssuedWidgetBean widget = widgets.get(position);
        // The shape icon is chosen from the bean's preview width and height.
        holder.binding.shape.setImageResource(ColorUtils.getWidgetShapeRes(widget.widgetPreviewWidth, widget.widgetPreviewHeight));
        holder.binding.widgetName.setText(widget.widgetName);
        Glide.with(context).load(widget.previewImg).into(holder.binding.widgetImg);
        // The lambda captures this position's bean, so a recycled holder gets a fresh listener on
        // every bind.
        holder.binding.clickLayout.setOnClickListener(v -> callback.onWidgetClick(widget));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return widgets == null ? 0 : widgets.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final FragmentMainHomeItemNewWidget2Binding binding;

        public Holder(FragmentMainHomeItemNewWidget2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
