/*
 * Forwards each progress change from a bottom dialog's slider to the owning background-color
 * feature as a color change.
 */
package unnamed;

public final class SeekBarProgressListener implements BottomDialog.ProgressListener {
    public final BgColorFeature owner;

    public SeekBarProgressListener(BgColorFeature owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(int progress) {
        BgColorFeature seekBarFeature = this.owner;
        seekBarFeature.onColorChanged(progress);
    }
}
