/*
 * Shows the "quick_row" setting as five radio buttons for 1 to 5 rows and writes changes back
 * through QuickRowCheckListener.
 */
package unnamed;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartViewFeatureGridRowNumBinding;

import java.util.Locale;

public class RowNumPage2 extends BaseFeature2<AppwidgetQuickStartViewFeatureGridRowNumBinding> {
    /**
     * Button ids in row order. Index 0 stands for 1 row, so a button's row count is its index plus
     * one.
     */
    public final int[] rowButtonIds = {R.id.row_1_rb, R.id.row_2_rb, R.id.row_3_rb, R.id.row_4_rb, R.id.row_5_rb};

    public static int readRowConfig(PrefStore prefStore) {
        // Defaults to 3 when the setting is not stored.
        return prefStore.get("quick_row", int.class, 3);
    }

    @Override // unnamed.BaseFeature2
    public void refresh(PrefStore prefStore) {
        int readRowConfig = readRowConfig(prefStore);
        int i = 0;
        while (true) {
            int[] ids = this.rowButtonIds;
            if (i < ids.length) {
                RadioButton radioButton = (RadioButton) ((AppwidgetQuickStartViewFeatureGridRowNumBinding) this.binding).rowNumToggleGroup.findViewById(ids[i]);
                // i is incremented before the comparison, so it holds the 1-based row count of the
                // current button.
                i++;
                if (readRowConfig == i) {
                    // With the default of 3 the labels become 1, 2, 3行, 4, 5 and the third button
                    // is checked; only the checked label gets the suffix.
                    radioButton.setText(String.format(Locale.getDefault(), "%d行", Integer.valueOf(i)));
                    radioButton.setChecked(true);
                } else {
                    radioButton.setText(String.valueOf(i));
                }
            } else {
                return;
            }
        }
    }

    @Override // unnamed.BaseFeature2
    public void bind(PrefStore prefStore) {
        ((AppwidgetQuickStartViewFeatureGridRowNumBinding) this.binding).rowNumToggleGroup.setOnCheckedChangeListener(null);
        // The listener is null during refresh, so checking a button there is not reported as a
        // user choice.
        refresh(prefStore);
        ((AppwidgetQuickStartViewFeatureGridRowNumBinding) this.binding).rowNumToggleGroup.setOnCheckedChangeListener(new QuickRowCheckListener(this));
    }
}
