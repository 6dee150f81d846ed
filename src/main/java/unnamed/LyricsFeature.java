/*
 * Lyrics design feature whose refresh does nothing; its only action is LyricsClickListener2 when
 * the lyrics layout is tapped.
 */
package unnamed;

import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureBinding;

public class LyricsFeature extends BaseFeature2<AppwidgetSentenceLyricsFeatureBinding> {

    @Override
    public void refresh(PrefStore prefStore) {

    }

    @Override
    public void bind(PrefStore prefStore) {
        binding.lyricsLayout.setOnClickListener(new LyricsClickListener2(this));
    }

}
