package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureGridColNumBinding;

/**
 * 网格应用盒子的列数，1 到 5 列
 */
public class AppBoxGridColFeature extends BaseFeature2<AppwidgetAppBoxViewFeatureGridColNumBinding> {
    public final int[] colButtonIds = new int[]{R.id.col_1_rb, R.id.col_2_rb, R.id.col_3_rb, R.id.col_4_rb, R.id.col_5_rb};

    public static int getGridCol(ExtrasJson settings) {
        return settings.get("app_box_grid_col", int.class, 4);
    }

    @Override
    public void bind(PrefStore settings) {
        binding.featureTitleTv.setText("列数");
    }

    @Override
    public void refresh(PrefStore settings) {
        // 恢复选中状态时先摘掉监听，免得写回设置
        binding.colNumToggleGroup.setOnCheckedChangeListener(null);
        int col = getGridCol(settings);
        if (col >= 1 && col <= colButtonIds.length) {
            binding.colNumToggleGroup.check(colButtonIds[col - 1]);
        }
        binding.colNumToggleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < colButtonIds.length; i++) {
                    if (colButtonIds[i] == checkedId) {
                        setSetting("app_box_grid_col", i + 1);
                    }
                }
            }
        });
    }
}
