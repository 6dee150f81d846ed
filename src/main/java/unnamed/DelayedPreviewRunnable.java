/*
 * Copies the laid-out preview's width and height into the shared Point, sets both export seek bars
 * to those values and applies that size to the preview. The caller keeps the same Point object.
 */
package unnamed;

import android.graphics.Point;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;

/**
 * 导出面板打开后，以当前预览区域的尺寸作为导出尺寸的初值
 */
public final class DelayedPreviewRunnable implements Runnable {
    public final WidgetDesignActivity activity;
    public final ActivityDesignViewExportBinding binding;
    public final Point size;

    public DelayedPreviewRunnable(WidgetDesignActivity activity, ActivityDesignViewExportBinding binding, Point size) {
        this.activity = activity;
        this.binding = binding;
        this.size = size;
    }

    @Override
    public final void run() {
        // Posted work can run after the screen is destroyed; in that case nothing is read or set.
        if (activity.isDestroyed()) {
            return;
        }
        size.x = activity.binding.wrapWidgetPreview.getWidth();
        size.y = activity.binding.wrapWidgetPreview.getHeight();
        binding.seekbarWidth.setProgress(size.x);
        binding.seekbarHeight.setProgress(size.y);
        activity.applyPreviewSize(size);
    }
}
