/*
 * Runnable meant for a background thread: it reads every sentence category from the database and
 * hands the list to the view model's LiveData.
 */
package unnamed;

import com.jalnezo.comm.widget.global.db.AppDatabase;

/**
 * 后台读取全部句子分类，交给 itemsLiveData
 */
public final class LoadItemsTask implements Runnable {
    public final ItemListViewModel viewModel;

    public LoadItemsTask(ItemListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // postValue works from any thread, where setValue would throw off the main thread.
        viewModel.itemsLiveData.postValue(AppDatabase.getInstance().getSentenceCategoryDao().getAll());
    }
}
