/*
 * RecyclerView adapter whose rows come straight from the public items list. Callers fill or
 * reorder items and must notify the adapter themselves, since nothing here does. Each row inflates
 * item_list_sort and fills a title view and a remark view through ItemViewHolder.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a list that is put in order by dragging: each shows its title and remark.
 */
public class ListAdapter<T extends ListAdapter.Item> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One row; data is the object the row stands for.
     */
    public static class Item {
        public String title;
        public String remark;
        public Object data;
    }

    public static class ListItem extends Item {
    }

    public final List<T> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_sort, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // With an empty title the remark takes the title's place: title "" and remark "Notes"
        // shows "Notes" as the title and leaves the remark line empty.
        itemHolder.setText(R.id.settings_sort_title_tv, TextUtils.isEmpty(item.title) ? item.remark : item.title);
        TextView remark = (TextView) itemHolder.findView(R.id.settings_sort_remark_tv);
        remark.setText(TextUtils.isEmpty(item.title) ? null : item.remark);
        // Visibility follows the text just set, so a null or empty remark collapses the view with
        // GONE.
        remark.setVisibility(TextUtils.isEmpty(remark.getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
