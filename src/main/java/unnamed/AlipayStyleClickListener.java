/*
 * Click handler that writes a fixed style index to the given feature's "alipay_2x1_style" setting
 * whenever its view is clicked.
 */
package unnamed;

import android.view.View;

public final class AlipayStyleClickListener implements View.OnClickListener {
    public final Alipay2x1StyleFeature feature;
    /**
     * Captured at construction, so every click writes this same value.
     */
    public final int styleIndex;

    public AlipayStyleClickListener(Alipay2x1StyleFeature feature, int styleIndex) {
        this.feature = feature;
        this.styleIndex = styleIndex;
    }

    @Override
    public final void onClick(View v) {
        int index = styleIndex;
        Alipay2x1StyleFeature alipay2x1StyleFeature = feature;
        alipay2x1StyleFeature.setSetting("alipay_2x1_style", index);
    }
}
