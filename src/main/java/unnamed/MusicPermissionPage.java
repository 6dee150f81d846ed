/*
 * Feature page that only hands taps on the music entry layout to a NotifyPermissionClickListener;
 * this class reads and writes no setting.
 */
package unnamed;

import com.jalnezo.widget.music.databinding.AppwidgetMusicViewFeatureMusicPermissionBinding;

public class MusicPermissionPage extends BaseFeature2<AppwidgetMusicViewFeatureMusicPermissionBinding> {
    @Override // unnamed.BaseFeature2
    public void bind(PrefStore prefStore) {
        ((AppwidgetMusicViewFeatureMusicPermissionBinding) this.binding).entryMusicLayout.setOnClickListener(new NotifyPermissionClickListener(this));
    }
}
