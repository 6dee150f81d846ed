/*
 * Handles a long press on an adapter item. It requires a non-null adapter and then returns true,
 * which tells Android the long press was consumed, so no normal click fires after it.
 */
package unnamed;

import android.view.View;

import com.xxxlin.core.adapter.BaseHolder;

import java.util.Objects;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final BaseHolder holder;
    public final int position;

    public ItemLongClickListener(ItemAdapter adapter, BaseHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        Objects.requireNonNull(adapter);
        return true;
    }
}
