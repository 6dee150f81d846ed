/*
 * Forwards a colour chosen from the colour library to ChronometerIconColorFeature.onColorPicked.
 */
package unnamed;

/**
 * 计时器按钮颜色：色库中选中的颜色
 */
public final class IconColorLibListener implements BottomDialog.ProgressListener {
    public final ChronometerIconColorFeature host;

    public IconColorLibListener(ChronometerIconColorFeature host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(int color) {
        host.onColorPicked(color);
    }
}
