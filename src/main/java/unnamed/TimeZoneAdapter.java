/*
 * Binds a KeyValueList of time zones to a RecyclerView, with one platform simple_list_item_1 row
 * per zone. Each row shows the pair's second value and gets a TimeZonePickClickListener that holds
 * this adapter and that pair. The item count reads data.list directly, so changes to the list need
 * the usual adapter notify calls before they show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row per time zone of the list; a tap asks to pick that zone.
 */
public class TimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The screen that shows the list.
     */
    public interface TimeZoneActivityRef {
    }

    public final KeyValueList data;
    public final TimeZoneActivityRef activityRef;

    public TimeZoneAdapter(KeyValueList data, TimeZoneActivityRef activityRef) {
        this.data = data;
        this.activityRef = activityRef;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // text1 is the TextView inside simple_list_item_1. The pair's second value is the display
        // text built by TimeZoneSearchTask, not the zone id.
        KeyValueList.Pair pair = data.list.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(pair.second);
        holder.itemView.setOnClickListener(new TimeZonePickClickListener(this, pair));
    }

    @Override
    public int getItemCount() {
        return data.list.size();
    }
}
