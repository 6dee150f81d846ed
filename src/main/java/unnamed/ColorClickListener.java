/*
 * On click, clears the owning widget's colour selection, marks the clicked view as selected and
 * saves the view's tag as the "progress_bar_color" setting.
 */
package unnamed;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final ProgressBarColorWidget progressBarColorWidget;

    public ColorClickListener(ProgressBarColorWidget progressBarColorWidget) {
        this.progressBarColorWidget = progressBarColorWidget;
    }

    @Override
    public final void onClick(View view) {
        progressBarColorWidget.clearSelection();
        view.setSelected(true);
        // The clicked view must carry a tag; the tag's string form is the stored colour name.
        progressBarColorWidget.setSetting("progress_bar_color", view.getTag().toString());
    }
}
