/*
 * Each click moves the media stream volume one step in the given direction and shows the system
 * volume bar.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

/**
 * 调试: turns the media volume one step up or down (AudioManager.ADJUST_RAISE / ADJUST_LOWER).
 */
public final class VolumeAdjustClickListener implements View.OnClickListener {
    public final Context context;
    public final int direction;

    public VolumeAdjustClickListener(Context context, int direction) {
        this.context = context;
        this.direction = direction;
    }

    @Override
    public void onClick(View v) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // direction is passed straight to adjustStreamVolume, so it must be one of AudioManager's
        // ADJUST constants.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
    }
}
