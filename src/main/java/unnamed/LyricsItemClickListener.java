/*
 * Reacts to a lyrics list item tap by publishing the tapped position to ItemListViewModel's
 * selectedIndexLiveData, so its observers update, and then disabling the activity's drawer layout.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsActivityBinding;

public final class LyricsItemClickListener implements OnItemClickListener {
    public final LyricsActivity activity;

    public LyricsItemClickListener(LyricsActivity lyricsActivity) {
        this.activity = lyricsActivity;
    }

    @Override
    public final void onItemClick(View view, Object obj, int i2) {
        LyricsActivity lyricsActivity = this.activity;
        ListItem listItem = (ListItem) obj;
        // LiveData.setValue delivers synchronously to active observers and must be called on the
        // main thread.
        lyricsActivity.getViewModel(ItemListViewModel.class).selectedIndexLiveData.setValue(i2);
        ((AppwidgetSentenceLyricsActivityBinding) lyricsActivity.binding).drawerLayout.setEnabled(Boolean.FALSE);
    }
}
