/*
 * Click handler that closes the added-search screen. It reports RESULT_OK to the caller only when
 * the activity's resultChanged flag is set, and it hides the keyboard before starting the exit
 * transition.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.added_search.AddedSearchActivity;

public final class AddedSearchCloseListener implements View.OnClickListener {
    public final AddedSearchActivity activity;

    public AddedSearchCloseListener(AddedSearchActivity addedSearchActivity) {
        this.activity = addedSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.resultChanged) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.hideKeyboard();
        activity.finishAfterTransition();
    }
}
