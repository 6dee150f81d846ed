/*
 * Callback for a click on a list item, giving the view, the item and its position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
