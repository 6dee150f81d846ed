/*
 * Click handler for one bottom navigation tab that switches MainActivity to the tab at its fixed
 * index.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

/**
 * 底部导航的一个标签，index 对应 MainActivity.tabFragmentClasses 的下标
 */
public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public TabClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        activity.selectTab(index);
    }
}
