/*
 * Shows and edits the widget's grid column count as a two-button toggle group. readGridCol is the
 * shared reader, with a default of 2 columns. refresh syncs the buttons without triggering
 * GridColListener and then re-attaches it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureGridColBinding;

/**
 * 列数设置 Fragment
 * <p>
 * 布局文件：appwidget_usage_stats_view_feature_grid_col.xml
 */
public class GridColFeature extends BaseFeature2<AppwidgetUsageStatsViewFeatureGridColBinding> {

    public static int readGridCol(PrefStore prefs) {
        return prefs.get("grid_col", int.class, 2);
    }

    public void updateToggleState(PrefStore prefs) {
        int gridCol = GridColFeature.readGridCol(prefs);
        // Only the value 1 selects the first button; anything else, including the default 2 or a
        // stored 3, selects the second.
        if (gridCol == 1) {
            binding.gridColToggleGroup.check(R.id.grid_col_rb_0);
        } else {
            binding.gridColToggleGroup.check(R.id.grid_col_rb_1);
        }
    }

    @Override
    public void refresh(PrefStore prefs) {
        // The listener is detached while check() runs, so that the programmatic selection is not
        // handled as a user change and written back.
        binding.gridColToggleGroup.setOnCheckedChangeListener(null);
        updateToggleState(prefs);
        binding.gridColToggleGroup.setOnCheckedChangeListener(new GridColListener(this));
    }
}
