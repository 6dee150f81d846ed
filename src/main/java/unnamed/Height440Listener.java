/*
 * Sets the export preview height to 440 px, mirrors it on the height seek bar and applies the new
 * size to the activity.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;

/**
 * 导出面板的尺寸按钮：预览高 440px
 */
public final class Height440Listener implements View.OnClickListener {
    public final WidgetDesignActivity activity;
    /**
     * The Point is shared and changed in place, so the width and later edits stay visible to the
     * activity.
     */
    public final Point size;
    public final ActivityDesignViewExportBinding binding;

    public Height440Listener(WidgetDesignActivity activity, Point size, ActivityDesignViewExportBinding binding) {
        this.activity = activity;
        this.size = size;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Only y changes; for example a 1080x600 size becomes 1080x440.
        size.y = 440;
        binding.seekbarHeight.setProgress(440);
        activity.applyPreviewSize(size);
    }
}
