/*
 * Saves the picker's returned package under "launch_0" on the host page when the result is OK and
 * an intent came back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class AppPickResultCallback implements ResultCallback2 {
  public final VolumeShortcutPage host;

  public AppPickResultCallback(VolumeShortcutPage volumeShortCutTile) {
    this.host = volumeShortCutTile;
  }

  @Override
  public final void onResult(Object code, Object active) {
    // Unboxing requires the caller to always pass an Integer code.
    int resultCode = (Integer) code;
    Intent data = (Intent) active;
    VolumeShortcutPage presenter = this.host;
    if (resultCode == Activity.RESULT_OK && null != data) {
      presenter.setSetting("launch_0", data.getStringExtra("pkg"));
    }
  }
}
