/*
 * Gives a ViewPager the TabInfo fragments in list order, each page titled from the tab's title
 * field.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a design page: one TabInfo per tab, titled with the tab's title.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<TabInfo> tabs;

    public TabPagerAdapter(FragmentManager fragmentManager, List<TabInfo> tabs) {
        // Only the visible tab is resumed; the others stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance. FragmentPagerAdapter asks only when no fragment for
        // that position exists yet in the manager.
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
