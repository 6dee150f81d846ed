/*
 * Attribute id arrays for reading the app's custom view attributes; values read with an array come
 * back at its listed indices.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Attribute sets of the app's own views.
 */
public final class AttrIds {
    /**
     * ControlSeekbar: index 0 max, 1 min, 2 progress.
     */
    public static final int[] controlSeekbarAttrs = {
            R.attr.controlMax, R.attr.controlMin, R.attr.controlProgress
    };

    private AttrIds() {
    }
}
