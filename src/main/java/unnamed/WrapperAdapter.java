/*
 * RecyclerView adapter over a CheckInAdapter: the count and the rows both come from the source,
 * and each row is shown in the platform two-line layout as title plus date range and check-in
 * count. A row the source cannot give yet binds blank.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 已归档打卡项列表：行数据由 CheckInAdapter 分块在后台读出，未读到的行先显示空白。
 */
public class WrapperAdapter extends RecyclerView.Adapter<WrapperAdapter.Holder> {
    /**
     * Sole data source; this adapter keeps no copy of the rows.
     */
    public final CheckInAdapter source;

    public WrapperAdapter(CheckInAdapter source) {
        this.source = source;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Null means the row is not loaded yet; both texts are cleared, so a recycled holder never
        // keeps another row's text.
        CheckInEntry entry = source.getItem(position);
        if (entry == null) {
            holder.title.setText("");
            holder.summary.setText("");
            return;
        }
        holder.title.setText(entry.item.title);
        // Math.max keeps the range from ending before it starts: a finishTime of 0 against a
        // createTime later than 0 gives a range of just the creation date.
        String span = DateUtils.formatDateRange(holder.itemView.getContext(), entry.item.createTime,
                Math.max(entry.item.createTime, entry.item.finishTime), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        // The summary reads as the date range, a separator, then the check-in count from
        // entry.time.
        holder.summary.setText(String.format("%s ｜ 打卡：%d次", span, entry.time));
    }

    @Override
    public int getItemCount() {
        // The count is the source's full size, loaded or not, which is why unloaded rows bind
        // blank.
        return source.getItemCount();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView summary;

        public Holder(View itemView) {
            super(itemView);
            // The platform layout's two text views hold title and summary.
            title = itemView.findViewById(android.R.id.text1);
            summary = itemView.findViewById(android.R.id.text2);
        }
    }
}
