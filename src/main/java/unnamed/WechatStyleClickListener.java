/*
 * Saves the style id given at construction as the "wechat_2x1_style" setting when its view is
 * clicked, so each style option needs its own listener.
 */
package unnamed;

import android.view.View;

public final class WechatStyleClickListener implements View.OnClickListener {
    public final WechatStyleFeature host;
    public final int styleId;

    public WechatStyleClickListener(WechatStyleFeature wechatStyleFeature, int styleId) {
        this.host = wechatStyleFeature;
        this.styleId = styleId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WechatStyleFeature wechatStyleFeature = this.host;
        wechatStyleFeature.setSetting("wechat_2x1_style", this.styleId);
    }
}
