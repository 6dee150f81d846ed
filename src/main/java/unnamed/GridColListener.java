/*
 * Maps the checked radio button to a column count and writes it under "grid_col".
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

/**
 * 列数：第一个按钮 1 列，第二个 2 列
 */
public final class GridColListener implements RadioGroup.OnCheckedChangeListener {
    public final GridColFeature feature;

    public GridColListener(GridColFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_0 stores 1 and rb_1 stores 2. Any other id leaves the setting unchanged.
        if (checkedId == R.id.grid_col_rb_0) {
            feature.setSetting("grid_col", 1);
        } else if (checkedId == R.id.grid_col_rb_1) {
            feature.setSetting("grid_col", 2);
        }
    }
}
