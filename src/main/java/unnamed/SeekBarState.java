/*
 * Pairs a seek bar with a progress value, which starts at zero.
 */
package unnamed;

import com.warkiz.widget.IndicatorSeekBar;

public class SeekBarState {
    public IndicatorSeekBar seekBar;

    public int progress;

    public SeekBarState(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
