/*
 * Passes each new category list from the LiveData straight to the activity's category adapter.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.jalnezo.widget.sentence.activity.LyricsActivity;

import java.util.List;

/**
 * 分类列表变化时刷新侧栏列表
 */
public final class SentencesObserver implements Observer<List<ListItem>> {
    public final LyricsActivity activity;

    public SentencesObserver(LyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<ListItem> items) {
        activity.categoryAdapter.setItems(items);
    }
}
