/*
 * Handles the entry that shows every category in the lyrics drawer: storing -1 as the selected
 * index clears any chosen category in the view model, and then the start-side drawer is closed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.jalnezo.widget.sentence.activity.LyricsActivity;

/**
 * 全部分类：清除列表中的选中分类并关闭侧栏
 */
public final class AllCategoryClickListener implements View.OnClickListener {
    public final LyricsActivity activity;

    public AllCategoryClickListener(LyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.viewModel.selectedIndexLiveData.setValue(-1);
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
