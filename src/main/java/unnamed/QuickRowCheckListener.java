package unnamed;

import android.widget.RadioGroup;

/**
 * Saves quick_row on RowNumPage2 whenever a radio button in its group is checked, turning the
 * button id into its place in rowButtonIds.
 */
public final class QuickRowCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RowNumPage2 page;

    public QuickRowCheckListener(RowNumPage2 page) {
        this.page = page;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RowNumPage2 rowNumPage2 = this.page;
        // Stores the 1-based position of the checked button, or 3 when it is not found
        int position = 0;
        int buttonId;
        // With rowButtonIds {a, b, c} and b checked, the loop reads a (position 1), then b
        // (position 2), and stops, so quick_row is 2. If no id matches, for example -1 from a
        // cleared group, the bound check ends the loop with 3.
        do {
            int[] iArr = rowNumPage2.rowButtonIds;
            if (position >= iArr.length) {
                position = 3;
                break;
            }
            buttonId = iArr[position];
            position++;
        } while (i != buttonId);
        rowNumPage2.setSetting("quick_row", position);
    }
}
