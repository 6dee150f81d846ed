package unnamed;

public final class SeekBarProgressListener implements BottomDialog.ProgressListener {
    public final SeekBarOwner owner;

    public SeekBarProgressListener(SeekBarOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Forwards each progress value unchanged to the owner's outer feature.
        SeekBarFeature seekBarFeature = this.owner.outer;
        seekBarFeature.onProgress(progress);
    }
}
