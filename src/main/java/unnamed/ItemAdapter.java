/*
 * RecyclerView adapter that inflates one layout per row into a BaseHolder and shows search results
 * with the matched keyword ranges colored. Although generic, onBindViewHolder casts itself to
 * WidgetSearchAdapter and each item to SearchItem, so only that subclass with that item type can
 * bind rows. Clicks and long clicks go to per-row listener objects given the adapter, the holder
 * and the position.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.adapter.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter {
  public final Context context;
  /**
   * Backing list for getItemCount and binding; by RecyclerView rules the adapter must be notified
   * after it changes.
   */
  public final ArrayList<T> items = new ArrayList<>();
  public final int layoutId;
  public OnItemClickListener<T> itemClickListener;

  public ItemAdapter(Context ctx, int layoutId) {
    this.context = ctx;
    this.layoutId = layoutId;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
    View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
    return new BaseHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
    BaseHolder holder = (BaseHolder) holder_;
    T item = items.get(position);
    WidgetSearchAdapter adapter = (WidgetSearchAdapter) this;
    WidgetSearchViewModel.SearchItem searchItem = (WidgetSearchViewModel.SearchItem) item;
    SpannableStringBuilder builder = new SpannableStringBuilder(searchItem.widget.info.widgetName);
    List<Integer> positions = searchItem.matchIndices;
    // Each match index starts a span of keyword.length() characters, e.g. keyword "clo" at index 0
    // colors characters 0 to 2 of the name; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. With no
    // matches the plain name is set.
    if (positions != null && positions.size() > 0) {
      // Highlight every occurrence of the keyword in the title
      for (Integer start : searchItem.matchIndices) {
        int offset = start;
        builder.setSpan(new ForegroundColorSpan(adapter.ctx.getResources().getColor(R.color.colorPrimary)), offset,
          searchItem.keyword.length() + offset, 33);
      }
      holder.setText(R.id.title, builder);
    } else {
      holder.setText(R.id.title, searchItem.widget.info.widgetName);
    }
    // Listeners capture the bind-time position, so rows must be rebound after items move for
    // clicks to report the right index.
    holder.itemView.setOnClickListener(new AdapterItemClickListener(this, holder, position));
    holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // IDs equal positions, so they shift when items are inserted or removed.
    return position;
  }
}
