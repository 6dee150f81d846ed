/*
 * Returns a clicked quick-start item to whatever started the activity. The result intent is tagged
 * with _type "quick_start" and carries the item under "_quick_start". The result is then set to OK
 * and the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.activity.QuickStartActivity;

import java.util.Objects;

public final class QuickStartItemClickListener2 implements OnItemClickListener {
    public final QuickStartActivity.AppGridFragment owner;

    public QuickStartItemClickListener2(QuickStartActivity.AppGridFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        Fragment fragment = this.owner;
        SavedListItem item = (SavedListItem) obj;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent();
        intent.putExtra("_type", "quick_start");
        intent.putExtra("_quick_start", item);
        // The result has to be set before finish() so that it is delivered to the caller.
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
