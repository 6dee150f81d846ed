/*
 * Works like the app box column picker but uses the key "quick_col" with a default of 3. refresh
 * checks the stored count and passes user changes to QuickColorListener.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureColNumBinding;

/**
 * 列表快捷启动的列数 "quick_col"，1 到 5 列，默认 3 列
 */
public class AppIconTab extends BaseFeature2<AppwidgetAppBoxViewFeatureColNumBinding> {
    public final int[] colorIds = new int[]{R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb, R.id.col_5_rb};

    public static int getQuickCol(ExtrasJson settings) {
        return settings.get("quick_col", int.class, 3);
    }

    @Override
    public void refresh(PrefStore settings) {
        // 恢复选中状态时先摘掉监听，免得写回设置
        binding.colToggleGroup.setOnCheckedChangeListener(null);
        int col = getQuickCol(settings);
        // Values outside 1..5 check no button; a stored 3 checks colorIds[2].
        if (col >= 1 && col <= colorIds.length) {
            binding.colToggleGroup.check(colorIds[col - 1]);
        }
        binding.colToggleGroup.setOnCheckedChangeListener(new QuickColorListener(this));
    }
}
