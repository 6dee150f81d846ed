/*
 * Reports Color.TRANSPARENT to the host as if it had been picked, so the chronometer button color
 * goes through the normal onColorPicked path.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * 计时器按钮颜色：全透明
 */
public final class AllTransparentClickListener implements View.OnClickListener {
    public final ChronometerIconColorFeature host;

    public AllTransparentClickListener(ChronometerIconColorFeature host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onColorPicked(Color.TRANSPARENT);
    }
}
