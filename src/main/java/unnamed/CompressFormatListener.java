/*
 * Sets the design activity's export format from a radio group: PNG when the PNG button is checked,
 * otherwise JPEG.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

import java.util.Objects;

public final class CompressFormatListener implements RadioGroup.OnCheckedChangeListener {
    public final WidgetDesignActivity activity;

    public CompressFormatListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Objects.requireNonNull(activity);
        if (checkedId == R.id.rb_file_format_png) {
            activity.exportFormat = Bitmap.CompressFormat.PNG;
        } else {
            activity.exportFormat = Bitmap.CompressFormat.JPEG;
        }
    }
}
