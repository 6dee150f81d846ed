/*
 * When clicked, opens LyricsActivity, building the intent from the feature's host context and
 * starting it through the feature's fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.sentence.activity.LyricsActivity;

public final class LyricsClickListener2 implements View.OnClickListener {
    public final LyricsFeature feature;

    public LyricsClickListener2(LyricsFeature lyricsFeature) {
        this.feature = lyricsFeature;
    }

    @Override
    public final void onClick(View view) {
        LyricsFeature lyricsFeature = this.feature;
        // Fragment.startActivity throws if the fragment is not attached to a host.
        lyricsFeature.fragment.startActivity(new Intent(lyricsFeature.getHostContext(), LyricsActivity.class));
    }
}
