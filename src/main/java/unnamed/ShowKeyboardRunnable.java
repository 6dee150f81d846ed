/*
 * Shows the soft keyboard for the search screen's input field whenever this Runnable is run.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.databinding.ActivitySearchBinding;

public final class ShowKeyboardRunnable implements Runnable {
    public final SearchActivity activity;

    public ShowKeyboardRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CommonUtils.showKeyboard(((ActivitySearchBinding) activity.binding).input);
    }
}
