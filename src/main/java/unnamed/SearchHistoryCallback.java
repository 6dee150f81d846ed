/*
 * Fills the search screen's history word pool from loaded history and shows the history box only
 * when there are words.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.databinding.ActivitySearchBinding;

public final class SearchHistoryCallback implements ValueListener {
    public final SearchActivity activity;

    public SearchHistoryCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHistoryLoaded(Object data) {
        // Null and empty arrays are still passed to setWords as they are; only the box visibility
        // differs.
        String[] history = (String[]) data;

        ((ActivitySearchBinding) activity.binding).historyPool.setWords(history);

        // Both null and zero-length history hide the box with GONE, which also frees its layout
        // space.
        if (history == null || history.length == 0) {
            ((ActivitySearchBinding) activity.binding).historyBox.setVisibility(View.GONE);
        } else {
            ((ActivitySearchBinding) activity.binding).historyBox.setVisibility(View.VISIBLE);
        }

        ((ActivitySearchBinding) activity.binding).historyPool.setOnWordClickListener(
                new WordClickListener(activity)
        );
    }
}
