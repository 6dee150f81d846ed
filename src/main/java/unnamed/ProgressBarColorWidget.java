/*
 * Shows and edits the progress bar color as a set of buttons in btnWrap. refresh marks only the
 * button that matches the stored "progress_bar_color" value, and bind gives each child button a
 * ColorClickListener.
 */
package unnamed;

import com.jalnezo.widget.target.databinding.AppwidgetTargetViewFeatureProgressBarColorBinding;

public class ProgressBarColorWidget extends BaseFeature2<AppwidgetTargetViewFeatureProgressBarColorBinding> {

    /**
     * This walks all children of btnWrap, so any button added to the layout is also deselected.
     */
    public final void clearSelection() {
        for (int i = binding.btnWrap.getChildCount() - 1; i >= 0; i--) {
            binding.btnWrap.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void refresh(PrefStore extrasJson) {
        // With no stored value the default is "teal"; a value that is not one of the five names
        // leaves every button unselected, because the selection was cleared first.
        String color = extrasJson.get("progress_bar_color", String.class, "teal");
        clearSelection();
        if ("teal".equals(color)) {
            binding.teal.setSelected(true);
        } else if ("blue".equals(color)) {
            binding.blue.setSelected(true);
        } else if ("red".equals(color)) {
            binding.red.setSelected(true);
        } else if ("white".equals(color)) {
            binding.white.setSelected(true);
        } else if ("grey".equals(color)) {
            binding.grey.setSelected(true);
        }
    }

    @Override
    public void bind(PrefStore extrasJson) {
        // Each button gets its own listener instance.
        for (int i = binding.btnWrap.getChildCount() - 1; i >= 0; i--) {
            binding.btnWrap.getChildAt(i)
                    .setOnClickListener(
                            new ColorClickListener(ProgressBarColorWidget.this)
                    );
        }
    }
}
