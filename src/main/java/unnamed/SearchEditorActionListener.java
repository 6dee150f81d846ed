/*
 * Handles the keyboard's search action for the added-widget search screen.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.added_search.AddedSearchActivity;

/**
 * 键盘上的“搜索”：按当前输入搜索并收起键盘
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final AddedSearchActivity activity;

    public SearchEditorActionListener(AddedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the default editor handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The text is trimmed first, so surrounding spaces do not change the query. Returning true
        // marks the action as consumed.
        activity.viewModel.search(view.getText().toString().trim());
        activity.hideKeyboard();
        return true;
    }
}
