/*
 * Empty type whose nested callback binds an item at a position onto a view.
 */
package unnamed;

import android.view.View;

public interface BindableItem {

    interface ItemBinder {
        void bindItem(int position, BindableItem item, View targetView);
    }
}
