package unnamed;

import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureProgressBarColorBinding;

public class ProgressColorPage extends BaseFeature2<AppwidgetTimeViewFeatureProgressBarColorBinding> {
    public static String readColor(PrefStore prefStore) {
        // Defaults to "teal" when unset.
        return prefStore.get("progress_bar_color", String.class, "teal");
    }

    @Override // unnamed.BaseFeature2
    public void syncFromConfig(PrefStore prefStore) {
        String readColor = readColor(prefStore);
        // Clears first so that at most one button stays selected.
        clearSelection();
        // The comparison is exact and case-sensitive. An unknown stored name leaves nothing
        // selected.
        if ("teal".equals(readColor)) {
            ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).teal.setSelected(true);
        } else if ("blue".equals(readColor)) {
            ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).blue.setSelected(true);
        } else if ("red".equals(readColor)) {
            ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).red.setSelected(true);
        } else if ("white".equals(readColor)) {
            ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).white.setSelected(true);
        } else if ("grey".equals(readColor)) {
            ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).grey.setSelected(true);
        }
    }

    @Override // unnamed.BaseFeature2
    public void bindListeners(PrefStore prefStore) {
        // Every child of btnWrap gets the listener, whatever its type.
        int childCount = ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).btnWrap.getChildCount();
        while (true) {
            childCount--;
            if (childCount >= 0) {
                ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).btnWrap.getChildAt(childCount).setOnClickListener(new ColorButtonClickListener(this));
            } else {
                return;
            }
        }
    }

    /**
     * Deselects every child of btnWrap. Used before a new selection is applied.
     */
    public final void clearSelection() {
        int childCount = ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).btnWrap.getChildCount();
        while (true) {
            childCount--;
            if (childCount >= 0) {
                ((AppwidgetTimeViewFeatureProgressBarColorBinding) this.binding).btnWrap.getChildAt(childCount).setSelected(false);
            } else {
                return;
            }
        }
    }
}
