/*
 * Pages check-in items into a RecyclerView through AsyncListUtil. The data callback builds one
 * CheckInEntry per position by pairing the item from the given list with the summed check-in count
 * of its database logs. The view callback reports the visible range from the layout manager and
 * tells the RecyclerView's adapter to redraw loaded rows. A scroll listener reports each scroll
 * back as a range change, so tiles near the screen get loaded.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.List;

/**
 * Loads check-in items with their total number of check-ins in tiles for a RecyclerView.
 */
public class CheckInAdapter extends AsyncListUtil<CheckInEntry> {
    /**
     * size is the tile size, the number of positions AsyncListUtil loads in one batch.
     */
    public CheckInAdapter(int size, RecyclerView recyclerView, LinearLayoutManager manager, List<CheckInItem> items) {
        super(CheckInEntry.class, size, new AsyncListUtil.DataCallback<CheckInEntry>() {
                    @Override
                    public void fillData(CheckInEntry[] entries, int startPosition, int itemCount) {
                        for (int index = 0; index < itemCount; index++) {
                            // startPosition is the tile's first position, so entries[index] holds
                            // the item at startPosition + index; for example, start 20 and index 3
                            // read item 23.
                            CheckInItem entryItem = items.get(startPosition + index);
                            CheckInEntry entry = new CheckInEntry();
                            entry.item = entryItem;

                            // One query per item runs on AsyncListUtil's background thread, not on
                            // the UI thread.
                            List<CheckInLog> checkInLogs = CheckInDatabase.getInstance().getCheckInDao().getLogsByGuid(
                                    entryItem.uid);

                            // The total is the number of checked days over all stored years, or 0
                            // when an item has no logs.
                            long time = 0;
                            for (CheckInLog log : checkInLogs) {
                                time += UsageStatsUtils.countCheckIns(log.log);
                            }
                            entry.time = time;
                            entries[index] = entry;
                        }
                    }

                    @Override
                    public int refreshData() {
                        // The list's current size becomes the item count whenever AsyncListUtil
                        // loads or refreshes.
                        return items.size();
                    }
                },
                new AsyncListUtil.ViewCallback() {
                    @Override
                    public void onDataRefresh() {
                        // The RecyclerView must already have an adapter set, because getAdapter()
                        // is dereferenced here and in onItemLoaded.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onItemLoaded(int position) {
                        recyclerView.getAdapter().notifyItemChanged(position);
                    }

                    @Override
                    public void getItemRangeInto(int[] range) {
                        // Both ends are inclusive visible positions; AsyncListUtil uses them to
                        // choose which tiles to load and which to drop.
                        range[0] = manager.findFirstVisibleItemPosition();
                        range[1] = manager.findLastVisibleItemPosition();
                    }
                }
        );
        // Without this, AsyncListUtil would not learn that the visible range moved and would keep
        // only the tiles around the first range.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                CheckInAdapter.this.onRangeChanged();
            }
        });
    }
}
