package unnamed;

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
            activity.setResult(-1);
        }
        activity.hideKeyboard();
        activity.finishAfterTransition();
    }
}
