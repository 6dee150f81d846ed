/*
 * Shows five radio buttons for the quick_row setting, which defaults to 3. bind detaches the
 * change listener, lets refresh check the stored button, then attaches a RowNumChangeListener, so
 * the programmatic check triggers no change.
 */
package unnamed;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureGridRowNumBinding;

import java.util.Locale;

public class RowNumPage extends BaseFeature2<AppwidgetAppBoxViewFeatureGridRowNumBinding> {

    public final int[] rowButtonIds = new int[]{R.id.row_1_rb, R.id.row_2_rb, R.id.row_3_rb, R.id.row_4_rb, R.id.row_5_rb};

    public static int getQuickRow(PrefStore settings) {
        return settings.get("quick_row", int.class, 3);
    }

    @Override
    public void refresh(PrefStore settings) {
        int quickRow = getQuickRow(settings);
        for (int i = 0; i < rowButtonIds.length; ++i) {
            RadioButton rb = binding.rowNumToggleGroup.findViewById(rowButtonIds[i]);
            // Button i stands for i + 1 rows; with quick_row 3 the third button is checked and
            // labelled "3行", while the rest show bare digits. A value outside 1 to 5 checks no
            // button.
            if (quickRow == i + 1) {
                rb.setText(String.format(Locale.getDefault(), "%d行", i + 1));
                rb.setChecked(true);
            } else {
                rb.setText(String.valueOf(i + 1));
            }
        }
    }

    @Override
    public void bind(PrefStore settings) {
        binding.rowNumToggleGroup.setOnCheckedChangeListener(null);
        this.refresh(settings);
        binding.rowNumToggleGroup.setOnCheckedChangeListener(
                new RowNumChangeListener(this)
        );
    }
}
