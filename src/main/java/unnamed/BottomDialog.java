/*
 * Builds the whole sheet in the constructor: a vertically scrolling column with one horizontally
 * scrolling row per ColorPalette group, and each shade drawn as a round swatch parsed from its
 * string. A tap reports the colour through the callback and dismisses the sheet.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Map;

/**
 * The colour library: a bottom sheet with one row of swatches per Material colour group. A tap
 * hands the colour (opaque) to the callback and closes the sheet.
 */
public class BottomDialog extends BottomSheetDialog {

    /**
     * The picked colour.
     */
    public interface ProgressListener {
        void onProgressChanged(int value);
    }

    public final ProgressListener callback;

    public BottomDialog(Context context, ProgressListener callback) {
        super(context);
        this.callback = callback;
        // Each swatch has 6dp margins, so neighbours sit 12dp apart, and the outermost swatches
        // sit 12dp of padding plus 6dp of margin, 18dp in all, from the edge.
        int size = AppUtils.dpToPx(context, 36f);
        int gap = AppUtils.dpToPx(context, 6f);

        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(gap * 2, gap * 2, gap * 2, gap * 2);
        for (Map.Entry<String, ColorGroup> entry : ColorPalette.groups.entrySet()) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (KeyValueList.Pair shade : entry.getValue().colors) {
                // parseColor throws on a colour string it cannot read, which aborts building the
                // sheet.
                final int color = Color.parseColor(shade.second);
                View swatch = new View(context);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(color);
                // A corner radius equal to the full 36dp side is more than half of it, so each
                // swatch is drawn as a circle.
                drawable.setCornerRadius(size);
                swatch.setBackground(drawable);
                swatch.setTag(shade.second);
                swatch.setOnClickListener(v -> {
                    // Alpha is forced to 0xFF, so a shade given with transparency, such as
                    // #80FF0000, is reported as the opaque 0xFFFF0000.
                    callback.onProgressChanged(color | 0xFF000000);
                    dismiss();
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(gap, gap, gap, gap);
                row.addView(swatch, params);
            }
            HorizontalScrollView rowScroll = new HorizontalScrollView(context);
            rowScroll.addView(row);
            rows.addView(rowScroll);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(rows);
        setContentView(scrollView);
    }
}
