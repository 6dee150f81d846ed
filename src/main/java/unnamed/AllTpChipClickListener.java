/*
 * Sends Color.TRANSPARENT, which is zero alpha, to the host's onColorChanged, so it takes the same
 * path as a picked background color.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * The "all transparent" chip: a fully transparent background.
 */
public final class AllTpChipClickListener implements View.OnClickListener {
    public final BgColorFeature host;

    public AllTpChipClickListener(BgColorFeature host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onColorChanged(Color.TRANSPARENT);
    }
}
