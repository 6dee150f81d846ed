/*
 * Puts the given view into the design screen's preview container, replacing its contents; it runs
 * whenever the Runnable is posted.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignBinding;

public final class PreviewInsertRunnable implements Runnable {
    public final WidgetDesignActivity activity;
    public final View previewView;

    public PreviewInsertRunnable(WidgetDesignActivity activity, View previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    @Override
    public final void run() {
        // Removing all views first leaves this view as the container's only child.
        View view = this.previewView;
        ((ActivityDesignBinding) activity.binding).wrapWidgetPreview.removeAllViews();
        ((ActivityDesignBinding) activity.binding).wrapWidgetPreview.addView(view);
    }
}
