/*
 * Dialog button handler that dismisses the alert and then posts a ConfirmActionRunnable through
 * BaseApplication with a delay of 334. The runnable receives the owning SearchActivity$1, the item
 * and its index, all captured when this listener was built, so it acts on those values rather than
 * on later state.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity$1;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.BaseApplication;

public final class DelayedConfirmListener implements CommAlertDialog.DialogClickListener {
    public final SearchActivity$1 owner;
    public final int index;
    public final Item item;

    public DelayedConfirmListener(SearchActivity$1 searchActivity, Item item2, int i) {
        this.owner = searchActivity;
        this.item = item2;
        this.index = i;
    }

    @Override // com.jalnezo.comm.widget.global.dialog.CommAlertDialog.DialogClickListener
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        SearchActivity$1 searchActivity = this.owner;
        int i = this.index;
        commAlertDialog.dialog.dismiss();
        BaseApplication.postDelayed(new ConfirmActionRunnable(searchActivity, item, i), 334L);
    }
}
