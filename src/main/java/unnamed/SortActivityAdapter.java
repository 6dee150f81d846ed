/*
 * List adapter for a sort screen that passes its items to BaseListAdapter; the activity argument
 * is not stored.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.BaseSortActivity;

import java.util.List;

public class SortActivityAdapter extends BaseListAdapter<BaseListAdapter.Item> {

    public SortActivityAdapter(BaseSortActivity context, List items) {
        super(items);
    }
}
