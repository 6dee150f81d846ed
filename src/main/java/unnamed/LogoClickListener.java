/*
 * Holds the HomeFragment and forwards each logo click to its scrollToTop, so the scrolling itself
 * lives in the fragment.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;

/**
 * 点击首页的 logo 回到列表顶部
 */
public final class LogoClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public LogoClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.scrollToTop();
    }
}
