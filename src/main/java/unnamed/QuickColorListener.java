/*
 * Saves the quick colour choice whenever the checked radio button changes.
 */
package unnamed;

import android.widget.RadioGroup;

public final class QuickColorListener implements RadioGroup.OnCheckedChangeListener {
  public final AppIconTab owner;

  public QuickColorListener(AppIconTab owner) {
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    AppIconTab tab = owner;
    // The stored value is the position of checkedId in colorIds plus one, because index is bumped
    // before the match; for example, a match at ids[0] stores 1. With no match, 3 is stored.
    int index = 0;
    int[] ids = tab.colorIds;
    int length = ids.length;
    while (true) {
      if (index >= length) {
        index = 3;
        break;
      }
      else {
        int id = ids[index];
        ++index;
        if (checkedId == id) {
          break;
        }
      }
    }
    tab.setSetting("quick_col", index);
  }
}
