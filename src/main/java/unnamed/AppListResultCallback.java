/*
 * Stores the package returned by the app picker under the host's launchKey when the result is OK.
 */
package unnamed;

import android.content.Intent;

public final class AppListResultCallback implements ResultCallback2 {
    public final ClickActionSetting host;

    public AppListResultCallback(ClickActionSetting host) {
        this.host = host;
    }

    @Override
    public final void onResult(Object result, Object data) {
        Integer resultCode = (Integer) result;
        Intent intent = (Intent) data;
        // -1 is Activity.RESULT_OK; a cancelled pick or a missing intent changes nothing.
        if (resultCode.intValue() == -1 && intent != null) {
            host.setSetting(host.launchKey, intent.getStringExtra("pkg"));
        }
    }
}
