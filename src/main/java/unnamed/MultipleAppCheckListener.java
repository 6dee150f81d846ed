/*
 * Toggles one app's package name in the activity's selection set when its row is clicked, rebuilds
 * the adapter's sections, and then redraws a single list row whose index is worked out from the
 * section layout. If that index cannot be found, nothing is redrawn.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;

import java.util.Objects;

// used for App select
public final class MultipleAppCheckListener implements View.OnClickListener {

  public final MultipleAppActivity.AppSectionAdapter adapter;

  public final CheckBox checkBox;

  public final MultipleAppActivity.AppInfo item;

  public final int position;

  public final int offset;

  public MultipleAppCheckListener(MultipleAppActivity.AppSectionAdapter adapter,
      CheckBox checkBox, MultipleAppActivity.AppInfo item, int position, int offset) {
    this.adapter = adapter;
    this.checkBox = checkBox;
    this.item = item;
    this.position = position;
    this.offset = offset;
  }

  @Override public final void onClick(View view) {
    int position = this.position;
    int offset = this.offset;
    Objects.requireNonNull(adapter);
    // Update selection state
    if (checkBox.isChecked()) {
      adapter.activity.selectedApps.remove(item.packageName);
    } else {
      adapter.activity.selectedApps.add(item.packageName);
    }
    // The sections are rebuilt before the lookup below so that the row index is taken from the new
    // layout.
    adapter.refreshSections();
    int realPosition = -1;
    // If the position lies outside entries, or the entry's index is not greater than offset,
    // realPosition stays -1 and no row is notified.
    if (position >= 0 && position < adapter.entries.size()) {
      SectionEntry entry = adapter.entries.get(position);
      if (entry.index > offset) {
        // Example: offset 2, sectionOffset(0, position) returning 3 and an entry with a header
        // gives 2 + 3 + 1 = 6.
        realPosition =
            offset + adapter.sectionOffset(0, position) + (entry.hasHeader ? 1 : 0);
      }
    }
    if (realPosition >= 0) {
      adapter.notifyItemChanged(realPosition);
    }
  }
}
