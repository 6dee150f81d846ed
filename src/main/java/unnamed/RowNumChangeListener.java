/*
 * Turns a radio button selection into the quick_row setting, stored as the button's 1-based
 * position in rowButtonIds.
 */
package unnamed;

import android.widget.RadioGroup;

/**
 * 行数：保存选中按钮的行数（1 到 5）
 */
public final class RowNumChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RowNumPage page;

    public RowNumChangeListener(RowNumPage page) {
        this.page = page;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For example, a checked id that matches the third entry stores 3; an id that is not in
        // the array writes nothing.
        for (int i = 0; i < page.rowButtonIds.length; i++) {
            if (page.rowButtonIds[i] == checkedId) {
                page.setSetting("quick_row", i + 1);
            }
        }
    }
}
