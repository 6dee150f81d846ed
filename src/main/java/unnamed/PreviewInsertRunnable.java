package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity$2;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignBinding;

/**
 * Replaces the content of the design preview container with the given view.
 */
public final class PreviewInsertRunnable implements Runnable {
    public final WidgetDesignActivity$2 ownerTask;
    public final View previewView;

    public PreviewInsertRunnable(WidgetDesignActivity$2 ownerTask, View previewView) {
        this.ownerTask = ownerTask;
        this.previewView = previewView;
    }

    @Override
    public final void run() {
        WidgetDesignActivity$2 task = this.ownerTask;
        // Existing views are removed first so the container holds only this preview.
        View view = this.previewView;
        ((ActivityDesignBinding) task.activity.binding).wrapWidgetPreview.removeAllViews();
        ((ActivityDesignBinding) task.activity.binding).wrapWidgetPreview.addView(view);
    }
}
