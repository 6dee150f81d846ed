/*
 * Posted to run once the preview area has been laid out, so the preview is rebuilt at its measured
 * size.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 预览区域排版完成后按它的尺寸重新生成一次预览
 */
public final class PreviewPostRunnable implements Runnable {
    public final WidgetDesignActivity activity;

    public PreviewPostRunnable(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // refreshWidgetPreview does all of the work.
        activity.refreshWidgetPreview();
    }
}
