/*
 * Background task for the design screen's first preview: doInBackground builds it with
 * WidgetCreateRunnable.createPreview, and onPostExecute either shows it or reports failure.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 设计页打开时在后台生成第一次预览，完成后显示预览并隐藏加载进度
 */
public final class WidgetLoadTask implements AsyncTaskRunner.Task<View> {
    public final WidgetDesignActivity activity;

    public WidgetLoadTask(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public View doInBackground() {
        try {
            return WidgetCreateRunnable.createPreview(activity);
        } catch (Exception e) {
            Logger.error("load widget preview err:" + e.getMessage());
            // Any build exception turns into null, which onPostExecute reports with a toast.
            return null;
        }
    }

    @Override
    public void onPostExecute(View view) {
        if (activity.isDestroyed()) {
            return;
        }
        // The progress bar is hidden before the null check, so it disappears on failure too.
        activity.binding.loadProgress.setVisibility(View.GONE);
        if (view == null) {
            ToastUtils.show(R.string.widget_load_fail);
            return;
        }
        new PreviewInsertRunnable(activity, view).run();
    }
}
