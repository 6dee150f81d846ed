/*
 * Observes the selected category index and rebinds the whole category list on every change, so the
 * highlighted row follows the selection.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.jalnezo.widget.sentence.activity.LyricsActivity;

/**
 * 选中的分类变化时重绘侧栏列表的选中状态
 */
public final class CategoriesObserver implements Observer<Integer> {
    public final LyricsActivity activity;

    public CategoriesObserver(LyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer index) {
        activity.categoryAdapter.notifyDataSetChanged();
    }
}
