/*
 * Click handler for the 1000px width button of the export panel: it sets the shared preview
 * Point's width, moves the width seekbar to match and asks the activity to apply the new size.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;

/**
 * 导出面板的尺寸按钮：预览宽 1000px
 */
public final class Width1000Listener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    /**
     * The same Point the activity and the other width buttons use; it is changed in place, not
     * copied.
     */
    public final Point size;
    public final ActivityDesignViewExportBinding binding;

    public Width1000Listener(WidgetDesignActivity activity, Point size, ActivityDesignViewExportBinding binding) {
        this.activity = activity;
        this.size = size;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Only the width changes; the height already in the Point is kept.
        size.x = 1000;
        binding.seekbarWidth.setProgress(1000);
        activity.applyPreviewSize(size);
    }
}
