/*
 * Rebuilds the design screen's preview off the main thread: run calls createPreview, and a
 * non-null view is handed to PreviewInsertRunnable on the UI thread. WidgetLoadTask uses
 * createPreview for the first load as well.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 在后台按小部件当前的样式重新生成设计页的预览，生成后回到主线程放进预览区域
 */
public final class WidgetCreateRunnable implements Runnable {
    public final WidgetDesignActivity activity;

    public WidgetCreateRunnable(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View view = createPreview(activity);
        if (view != null) {
            PreviewInsertRunnable insert = new PreviewInsertRunnable(activity, view);
            // 生成期间设计页可能已经关闭
            activity.runOnUiThread(() -> {
                // Checked on the UI thread just before insertion, so a screen closed while the
                // view was being built receives nothing.
                if (!activity.isDestroyed()) {
                    insert.run();
                }
            });
        }
    }

    /**
     * 预览尺寸：导出面板设定过尺寸时用它，否则用小部件自己的尺寸；按当前的 DPI 上下文排版
     */
    public static View createPreview(WidgetDesignActivity activity) {
        if (activity.widgetEntry == null) {
            return null;
        }
        WidgetBase widget = activity.widgetEntry.value.widget;
        // Both sizes are copied into a new Point, so later changes to the preview's size leave the
        // widget's and the screen's stored sizes alone.
        Point size = activity.previewSize != null ? new Point(activity.previewSize) : new Point(widget.size);
        WidgetContext config = new WidgetContext(activity.dpiContext, widget.widgetId, widget.serialId,
                widget.loadWidgetSettings(), size, true);
        View view = widget.obtainView(config);
        // 预览按这个尺寸排版，预览区域随它包裹
        view.setLayoutParams(new FrameLayout.LayoutParams(size.x, size.y));
        return view;
    }
}
