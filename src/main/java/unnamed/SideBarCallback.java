/*
 * Connects the letter sidebar to the list in MultipleAppActivity through that activity's
 * sectionAdapter and appListView.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allenliu.sidebar.ISideBarSelectCallBack;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;

/**
 * Scrolls the app list to the header of the section whose letter the finger is on.
 */
public final class SideBarCallback implements ISideBarSelectCallBack {
    public final MultipleAppActivity activity;

    public SideBarCallback(MultipleAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectStr(int index, String selectStr) {
        // Touches that arrive before sectionAdapter is set are ignored instead of throwing.
        if (activity.sectionAdapter == null) {
            return;
        }
        // sectionOffset(0, index) gives the adapter position. An offset of 0 in
        // scrollToPositionWithOffset puts that row flush with the list's top edge.
        int position = activity.sectionAdapter.sectionOffset(0, index);
        ((LinearLayoutManager) activity.appListView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
