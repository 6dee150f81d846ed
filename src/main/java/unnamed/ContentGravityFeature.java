/*
 * Turns the stored text gravity into one of three absolute gravities, resolved for a left-to-right
 * layout.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

/**
 * 句子对齐 as the sentence widgets read it: the design page's TextGravityItem ("text_gravity",
 * START / CENTER_HORIZONTAL / END) turned into Gravity.LEFT, CENTER or RIGHT; LEFT when unset.
 */
public final class ContentGravityFeature {

    private ContentGravityFeature() {
    }

    public static int readContentGravity(ExtrasJson store) {
        // LTR resolution makes START LEFT and END RIGHT, and the mask drops vertical bits. For
        // example, END gives RIGHT, and CENTER_HORIZONTAL gives Gravity.CENTER, which also centers
        // vertically.
        int gravity = Gravity.getAbsoluteGravity(TextGravityItem.readTextGravity(store, Gravity.START),
                View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (gravity == Gravity.CENTER_HORIZONTAL) {
            return Gravity.CENTER;
        }
        return gravity == Gravity.RIGHT ? Gravity.RIGHT : Gravity.LEFT;
    }
}
