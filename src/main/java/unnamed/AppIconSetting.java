/*
 * Maps five radio buttons to column counts 1 to 5 by their position in colButtonIds. It checks the
 * button for the stored count (default 4) and writes a new count when the user picks a button.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureColNumBinding;

/**
 * 应用盒子的列数，1 到 5 列
 */
public class AppIconSetting extends BaseFeature2<AppwidgetAppBoxViewFeatureColNumBinding> {
    public final int[] colButtonIds = new int[]{R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb, R.id.col_5_rb};

    public static int getColNum(ExtrasJson settings) {
        return settings.get("app_box_col_num", int.class, 4);
    }

    @Override
    public void refresh(PrefStore settings) {
        // The listener is detached while the stored column count is checked
        binding.colToggleGroup.setOnCheckedChangeListener(null);
        int col = getColNum(settings);
        // A stored value outside 1..5 checks no button rather than indexing past the array; for
        // example, 0 or 6 leaves the group unchecked.
        if (col >= 1 && col <= colButtonIds.length) {
            binding.colToggleGroup.check(colButtonIds[col - 1]);
        }
        binding.colToggleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < colButtonIds.length; i++) {
                    if (colButtonIds[i] == checkedId) {
                        // Index i holds the button for i + 1 columns, so picking col_3_rb stores
                        // 3.
                        setSetting("app_box_col_num", i + 1);
                    }
                }
            }
        });
    }
}
