/*
 * Confirms deletion of one entry on the lyrics screen. It removes the entry, and the category row
 * matching its categoryId, from the database. It then reloads the view model's list, shifts the
 * stored selection index and closes the dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

public final class DeleteLyricListener implements CommAlertDialog.DialogClickListener {
    public final LyricsActivity activity;
    public final ListItem item;
    public final int position;

    public DeleteLyricListener(LyricsActivity lyricsActivity, ListItem listItem, int position) {
        this.activity = lyricsActivity;
        this.item = listItem;
        this.position = position;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        LyricsActivity lyricsActivity = this.activity;
        ListItem listItem = this.item;
        int position = this.position;
        ItemListViewModel itemListViewModel = lyricsActivity.viewModel;
        AppDatabase.getInstance().getSentenceDao().delete(listItem);
        AppDatabase.getInstance().getSentenceCategoryDao().delete(listItem.categoryId);
        itemListViewModel.loadItems();
        // The value is unboxed here, so selectedIndexLiveData must already hold a value; -1 marks
        // no selection.
        int intValue = lyricsActivity.viewModel.selectedIndexLiveData.getValue().intValue();
        // keep the selection pointing at the same entry after removal
        if (position == intValue) {
            lyricsActivity.viewModel.selectedIndexLiveData.setValue(-1);
        } else if (position < intValue) {
            // For example, with index 5 selected, deleting position 2 moves the selection to 4.
            // Deleting position 7 leaves 5 unchanged, and deleting position 5 clears it to -1.
            lyricsActivity.viewModel.selectedIndexLiveData.setValue(intValue - 1);
        }
        commAlertDialog.dialog.dismiss();
    }
}
