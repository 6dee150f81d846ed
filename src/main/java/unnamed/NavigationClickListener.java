/*
 * Toolbar navigation click listener that opens the LyricsActivity drawer from the START edge,
 * which follows the layout direction in right-to-left locales.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.jalnezo.widget.sentence.activity.LyricsActivity;

/**
 * 工具栏导航按钮：打开侧栏分类
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final LyricsActivity activity;

    public NavigationClickListener(LyricsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START);
    }
}
