/*
 * Puts a tapped history word into the search activity's input field by casting the activity's
 * binding to ActivitySearchBinding; it sets the text only and starts no search itself.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.view.WordPoolView;
import com.example.raccoon.dialogwidget.databinding.ActivitySearchBinding;

/**
 * 点击搜索历史：填入搜索框
 */
public final class WordClickListener implements WordPoolView.OnWordClickListener {
    /**
     * Its binding field must hold an ActivitySearchBinding by the time a word is tapped.
     */
    public final SearchActivity activity;

    public WordClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWordClick(String word) {
        ((ActivitySearchBinding) activity.binding).input.setText(word);
    }
}
