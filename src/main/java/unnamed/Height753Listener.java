/*
 * Sets the export preview height to 753 px, mirrors it on the height seek bar and applies the new
 * size to the activity.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;

/**
 * 导出面板的尺寸按钮：预览高 753px
 */
public final class Height753Listener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    /**
     * The Point is shared and changed in place, so the width and later edits stay visible to the
     * activity.
     */
    public final Point size;
    public final ActivityDesignViewExportBinding binding;

    public Height753Listener(WidgetDesignActivity activity, Point size, ActivityDesignViewExportBinding binding) {
        this.activity = activity;
        this.size = size;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Only y changes; for example a 1080x600 size becomes 1080x753.
        size.y = 753;
        binding.seekbarHeight.setProgress(753);
        activity.applyPreviewSize(size);
    }
}
