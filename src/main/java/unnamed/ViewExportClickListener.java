/*
 * Exports the widget preview as an image when the export dialog is confirmed. It reads format,
 * transparency and corner options from the dialog binding and draws the preview's first child into
 * a bitmap sized to the activity's preview size. It then either posts a BitmapSaveTask to the
 * background handler or saves and shares the bitmap right away.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignViewExportBinding;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.BaseApplication;

import java.util.Objects;

public final class ViewExportClickListener implements View.OnClickListener
{
    public final WidgetDesignActivity activity;
    public final ActivityDesignViewExportBinding binding;

    public ViewExportClickListener(WidgetDesignActivity activity, ActivityDesignViewExportBinding binding)
    {
        this.activity = activity;
        this.binding = binding;
    }

    public final void onClick(View view)
    {
        Objects.requireNonNull(activity);
        // The chosen format is written to the activity before use, so later code reading
        // exportFormat sees this choice.
        activity.exportFormat = binding.rbFileFormatPng.isChecked() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        boolean cleanTransparent = binding.cbClearTransparent.isChecked();
        Bitmap.CompressFormat format = activity.exportFormat;
        boolean cropCorner = binding.cbCorner38px.isChecked();
        // ARGB_8888 keeps an alpha channel, so transparent parts of the preview survive for PNG
        // output and for clearTransparent.
        Bitmap bitmap = Bitmap.createBitmap(activity.previewSize.x, activity.previewSize.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ((ActivityDesignBinding) activity.binding).wrapWidgetPreview.getChildAt(0).draw(canvas);
        if (cleanTransparent)
        {
            bitmap = UsageStatsUtils.clearTransparent(bitmap);
        }
        // With the corner option checked, saving moves to the background handler through
        // BitmapSaveTask; otherwise it runs here on the click thread with the current widget's
        // info.
        if (cropCorner)
        {
            BaseApplication.backgroundHandler.post(new BitmapSaveTask(activity, bitmap, format));
        } else
        {
            activity.saveAndShareBitmap(bitmap, activity.widgetEntry.value.widget.getWidgetInfo(), format);
        }
    }
}
