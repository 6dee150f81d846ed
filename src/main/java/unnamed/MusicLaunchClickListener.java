/*
 * Launches MusicAppActivity with an explicit intent built from the settings' host context. It is
 * started through the settings fragment under AppSettings.REQUEST_MUSIC_APP.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.MusicAppActivity;

import java.util.Objects;

/**
 * Opens the music app picker. The picked result goes back to the settings through
 * ActivityResultHandler.
 */
public final class MusicLaunchClickListener implements View.OnClickListener {
    public final AppSettings settings;

    public MusicLaunchClickListener(AppSettings settings) {
        this.settings = settings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final AppSettings appSettings = this.settings;
        Objects.requireNonNull(appSettings);
        Intent intent = new Intent(appSettings.getHostContext(), MusicAppActivity.class);
        // Starting from the fragment, not from the context, delivers the result to that fragment's
        // onActivityResult, where REQUEST_MUSIC_APP identifies it.
        appSettings.fragment.startActivityForResult(intent, AppSettings.REQUEST_MUSIC_APP);
    }
}
