/*
 * Lets the user pick the progress bar colour from buttons whose tags are colour names, stored
 * under "progress_bar_color". bind gives each child of btnWrap a click listener, and refresh
 * selects the button that matches the stored name. Both the listener and refresh call
 * clearSelection first, which unselects every child so that only one button shows as selected.
 */
package unnamed;

import com.jalnezo.widget.target.databinding.AppwidgetTargetViewFeatureProgressBarColorBinding;

public class ProgressColorPage extends BaseFeature2<AppwidgetTargetViewFeatureProgressBarColorBinding> {
    public static String readColor(PrefStore prefStore) {
        // Defaults to "teal" when nothing is stored.
        return prefStore.get("progress_bar_color", String.class, "teal");
    }

    @Override // unnamed.BaseFeature2
    public void refresh(PrefStore prefStore) {
        String readColor = readColor(prefStore);
        clearSelection();
        // Only teal, blue, red, white and grey are matched. Any other stored value leaves every
        // button unselected, because clearSelection has already run.
        if ("teal".equals(readColor)) {
            ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).teal.setSelected(true);
        } else if ("blue".equals(readColor)) {
            ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).blue.setSelected(true);
        } else if ("red".equals(readColor)) {
            ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).red.setSelected(true);
        } else if ("white".equals(readColor)) {
            ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).white.setSelected(true);
        } else if ("grey".equals(readColor)) {
            ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).grey.setSelected(true);
        }
    }

    @Override // unnamed.BaseFeature2
    public void bind(PrefStore prefStore) {
        // Counts down from the last child to index 0. With five buttons it visits 4, 3, 2, 1 and
        // 0, then stops when the count reaches -1.
        int childCount = ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).btnWrap.getChildCount();
        while (true) {
            childCount--;
            if (childCount >= 0) {
                ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).btnWrap.getChildAt(childCount).setOnClickListener(new ColorButtonClickListener());
            } else {
                return;
            }
        }
    }

    // Selects the clicked button alone and stores its tag as the colour name
    public final class ColorButtonClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View view) {
            clearSelection();
            view.setSelected(true);
            // Each button needs a tag, whose string is saved as the colour. A button tagged "red"
            // stores "red", and refresh will then select the red button.
            setSetting("progress_bar_color", view.getTag().toString());
        }
    }

    /**
     * Walks every child of btnWrap, not only the five named buttons, so any child added there is
     * cleared too.
     */
    public final void clearSelection() {
        int childCount = ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).btnWrap.getChildCount();
        while (true) {
            childCount--;
            if (childCount >= 0) {
                ((AppwidgetTargetViewFeatureProgressBarColorBinding) this.binding).btnWrap.getChildAt(childCount).setSelected(false);
            } else {
                return;
            }
        }
    }
}
