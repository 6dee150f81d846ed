/*
 * Callback given the view, the item and its adapter position, used by both the tap wrapper and the
 * long-press wrapper.
 */
package unnamed;

import android.view.View;

/**
 * A long press on a list item: the view, the item bound to it and its position.
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
