/*
 * Wraps a ProgressBar inside widget RemoteViews.
 */
package unnamed;

/**
 * ProgressBar 进度条的包装
 */
public class ProgressItem extends RemoteViewsWrapper {

    public ProgressItem(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        // Sets the maximum, the progress and the indeterminate flag in one RemoteViews action.
        remoteViews.setProgressBar(viewId, max, progress, indeterminate);
    }

    /**
     * Progress only; max and indeterminate stay as the layout (or an earlier setInt) set them.
     */
    public void setProgress(int progress) {
        // The value goes through the view's setProgress method by name.
        remoteViews.setInt(viewId, "setProgress", progress);
    }
}
