/*
 * Toggles the export options panel: a click shows it if it is not visible and hides it otherwise,
 * and the expand button turns to match.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;

/**
 * 展开或收起导出面板的选项
 */
public final class ExpandExportClickListener implements View.OnClickListener {
    public final ActivityDesignViewExportBinding binding;

    public ExpandExportClickListener(ActivityDesignViewExportBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // INVISIBLE also counts as collapsed, so the next click shows the panel.
        boolean expand = binding.exportOptions.getVisibility() != View.VISIBLE;
        binding.exportOptions.setVisibility(expand ? View.VISIBLE : View.GONE);
        // A 180-degree turn flips the arrow while the panel is open, and 0 restores it when
        // collapsed.
        binding.expandBtn.setRotation(expand ? 180f : 0f);
    }
}
