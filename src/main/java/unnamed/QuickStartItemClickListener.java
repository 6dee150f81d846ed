/*
 * Handles a tap in the sectioned mini-app list. It looks up the chosen entry, returns its id and
 * name to the calling activity as an OK result, and closes that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.activity.QuickStartActivity;

import java.util.List;

public final class QuickStartItemClickListener implements SectionedRecyclerAdapter.OnItemClickListener {
    public final QuickStartActivity.AlipayMiniAppFragment host;
    /**
     * Raw list of QuickStartActivity.Section, indexed by the adapter's section number.
     */
    public final List groups;

    public QuickStartItemClickListener(QuickStartActivity.AlipayMiniAppFragment host, List groups) {
        this.host = host;
        this.groups = groups;
    }

    @Override
    public final void onItemClick(SectionedRecyclerAdapter adapter, RecyclerView.ViewHolder viewHolder, int section, int altitude) {
        Fragment fragment = host;
        // section picks the group and altitude picks the entry inside it; entry.info.key becomes
        // the id and entry.info.value the name.
        QuickStartActivity.AppEntry entry = ((QuickStartActivity.Section) this.groups.get(section)).entries.get(altitude);
        Intent intent = new Intent();
        intent.putExtra("_type", "alipay_mini_app");
        intent.putExtra("_alipay_mini_app_id", entry.info.key);
        intent.putExtra("_alipay_mini_app_name", entry.info.value);
        // The extras give the caller the type, id and name of the chosen mini app.
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        // finish runs after setResult, so the caller receives the intent when this activity
        // closes.
        fragment.getActivity().finish();
    }
}
