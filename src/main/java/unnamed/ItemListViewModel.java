/*
 * Holds an item list and a selected index that starts at -1, and loads items by posting a task to
 * the application's background handler.
 */
package unnamed;

import com.xxxlin.core.BaseApplication;

import java.util.List;

public class ItemListViewModel extends BaseViewModel {
    public MutableData<List<ListItem>> itemsLiveData = new MutableData<>();
    public MutableData<Integer> selectedIndexLiveData = new MutableData<>(Integer.valueOf(-1));

    public void loadItems() {
        BaseApplication.appBackHandler.post(new LoadItemsTask(this));
    }
}
