/*
 * Callbacks for an IndicatorSeekBar: progress changes arrive as a SeekBarState, while touch start
 * and stop receive the bar itself.
 */
package unnamed;

import com.warkiz.widget.IndicatorSeekBar;

public interface IndicatorSeekBarListener {
    void onProgressChanged(SeekBarState seekBarState);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
