/*
 * Clears the category selection by posting -1 to the view model's selected index, then closes the
 * side drawer from its start edge.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.jalnezo.widget.sentence.activity.LyricsActivity;

/**
 * 未分类：不属于列表中任何分类，清除选中分类并关闭侧栏
 */
public final class UnsetCategoryClickListener implements View.OnClickListener {
    public final LyricsActivity activity;

    public UnsetCategoryClickListener(LyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // -1 matches no list index, so no category counts as selected.
        activity.viewModel.selectedIndexLiveData.setValue(-1);
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
