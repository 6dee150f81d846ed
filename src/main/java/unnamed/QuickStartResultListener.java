/*
 * Handles an activity result by storing the selected launch target under the host's launchKey.
 * Only RESULT_OK with non-null data is used, and the "_type" extra picks the stored format. Any
 * other type is logged and ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public final class QuickStartResultListener implements ResultCallback2 {
  public final ClickActionSetting host;

  public QuickStartResultListener(ClickActionSetting clickActionSetting) {
    this.host = clickActionSetting;
  }

  @Override
  public final void onResult(Object code, Object active) {
    // The callback passes the result code and the Intent as Objects; code must be an Integer.
    int resultCode = (Integer) code;
    Intent data = (Intent) active;
    ClickActionSetting presenter = this.host;
    if (resultCode == Activity.RESULT_OK && null != data) {

      String action = data.getStringExtra("_type");
      Logger.log("type=" + action);
      if ("quick_start".equals(action)) {

        SavedListItem quickStart = data.getParcelableExtra("_quick_start");

        presenter.setSetting(presenter.launchKey,
          TextBuilder.of("quickStart://").append(quickStart.sortOrder
          ).toString());
      } else if ("alipay_mini_app".equals(action)) {
        String appId = data.getStringExtra("_alipay_mini_app_id");
        String appName = data.getStringExtra("_alipay_mini_app_name");
        // Both keys go into one setSettings call, with the name under launchKey plus "_ext", e.g.
        // "tap" and "tap_ext".
        final HashMap<String, Object> settings = new HashMap<>();
        settings.put(presenter.launchKey, TextBuilder.of("alipayMiniApp://").append(appId).toString());
        settings.put(presenter.launchKey + "_ext", appName);
        presenter.setSettings(settings);
      }
    }
  }
}
