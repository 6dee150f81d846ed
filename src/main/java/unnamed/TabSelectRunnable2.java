/*
 * Selects the tab at a given position in a VerticalTabLayout. It unchecks the old tab, checks the
 * new one, optionally animates the indicator, records the tab as mSelectedTab and scrolls so the
 * tab's middle lines up with the layout's middle. When asked, it then notifies the listeners.
 */
package unnamed;

import android.widget.Checkable;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * updater task for selection change
 */
public class TabSelectRunnable2 implements Runnable {
    public final VerticalTabLayout layout;
    public final int position;
    public final boolean smoothScroll;
    public final boolean notifyListeners;

    public TabSelectRunnable2(VerticalTabLayout layout, int position, boolean smoothScroll, boolean notifyListeners) {
        this.layout = layout;
        this.position = position;
        this.smoothScroll = smoothScroll;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public void run() {
        // position must be a valid child index of mTabStrip; otherwise getChildAt returns null and
        // the setChecked call on tab throws.
        TabView tab = (TabView) layout.mTabStrip.getChildAt(this.position);
        // Choosing the already selected tab skips all view changes and can only lead to
        // onTabReselected.
        boolean changed = tab != layout.mSelectedTab;
        if (changed) {
            Checkable previous = layout.mSelectedTab;
            if (previous != null) {
                previous.setChecked(false);
            }

            tab.setChecked(true);
            if (this.smoothScroll) {
                layout.mTabStrip.moveIndicatorWithAnimator(this.position);
            }

            layout.mSelectedTab = tab;
            tab = (TabView) layout.mTabStrip.getChildAt(this.position);
            // scroll so the selected tab moves toward the vertical center
            int scrollY = layout.getScrollY();
            int top = tab.getTop();
            // offset is the tab's middle relative to the visible top; for example, top 400, height
            // 100, scrollY 200 and layout height 300 give offset 250 and center 150, so the layout
            // scrolls down by 100.
            int offset = tab.getHeight() / 2 + top - scrollY;
            int center = layout.getHeight() / 2;
            // Both branches scroll by offset - center, where a negative value scrolls up; when the
            // two are equal no scroll is needed.
            if (offset > center) {
                layout.smoothScrollBy(0, offset - center);
            } else if (offset < center) {
                layout.smoothScrollBy(0, offset - center);
            }
        }

        // Null listeners are skipped. A changed selection calls onTabSelected and a repeated one calls
        // onTabReselected, both with the same tab and position.
        if (this.notifyListeners) {
            for (int index = 0; index < layout.mTabSelectedListeners.size(); index++) {
                VerticalTabLayout.OnTabSelectedListener listener = layout.mTabSelectedListeners.get(index);
                if (listener != null) {
                    if (changed) {
                        listener.onTabSelected(tab, position);
                    } else {
                        listener.onTabReselected(tab, position);
                    }
                }
            }
        }

    }
}
