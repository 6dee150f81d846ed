package unnamed;

import android.view.View;

import com.jalnezo.widget.sentence.activity.LyricsActivity;

/**
 * Stateless, so one shared instance serves every view it is attached to.
 */
public final class LyricsClickListener implements View.OnClickListener {
    public static final LyricsClickListener INSTANCE = new LyricsClickListener();

    @Override
    public final void onClick(View view) {
        int i = LyricsActivity.ALL_CATEGORY_ID;
    }
}
