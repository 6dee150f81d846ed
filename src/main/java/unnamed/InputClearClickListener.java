/*
 * Empties the input field of AddedSearchActivity on a tap, and keeps a reference to that activity.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.added_search.AddedSearchActivity;

/**
 * 清空搜索框
 */
public final class InputClearClickListener implements View.OnClickListener {
    public final AddedSearchActivity activity;

    public InputClearClickListener(AddedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Sets an empty string rather than null.
        activity.binding.input.setText("");
    }
}
