/*
 * Scrolls the mini-app list to a section when a sidebar letter is chosen. It adds up the rows
 * taken by all earlier sections to get the adapter position, then scrolls there with no offset.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allenliu.sidebar.ISideBarSelectCallBack;

import com.jalnezo.comm.widget.global.activity.QuickStartActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppBinding;

import java.util.Objects;

public final class ScrollToSectionCallback implements ISideBarSelectCallBack {
    public final QuickStartActivity.AlipayMiniAppFragment fragment;
    public final QuickStartActivity.SectionedAppAdapter adapter;

    public ScrollToSectionCallback(QuickStartActivity.AlipayMiniAppFragment alipayMiniAppFragment, QuickStartActivity.SectionedAppAdapter sectionedAppAdapter) {
        this.fragment = alipayMiniAppFragment;
        this.adapter = sectionedAppAdapter;
    }

    @Override
    public final void onSelectStr(int i, String str) {
        QuickStartActivity.AlipayMiniAppFragment alipayMiniAppFragment = this.fragment;
        QuickStartActivity.SectionedAppAdapter sectionedAppAdapter = this.adapter;
        Objects.requireNonNull(alipayMiniAppFragment);
        Objects.requireNonNull(sectionedAppAdapter);
        int i2 = 0;
        // every earlier section takes its items plus one extra row
        for (int i3 = 0; i3 < i; i3++) {
            // For example, sections of 3 and 5 entries with i = 2 give (3+1)+(5+1) = 10; i = 0
            // gives 0. An i larger than the number of sections throws from sections.get.
            i2 += sectionedAppAdapter.sections.get(i3).entries.size() + 1;
        }
        ((LinearLayoutManager) ((ActivityQuickStartFragmentAlipayMiniAppBinding) alipayMiniAppFragment.binding).recyclerView.getLayoutManager()).scrollToPositionWithOffset(i2, 0);
    }
}
