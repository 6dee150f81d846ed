/*
 * Copies the ids returned by another screen into the widget's "quick_ids" setting.
 */
package unnamed;

import android.content.Intent;

import java.util.Objects;

public final class QuickIdsResultCallback implements ResultCallback2<Object, Object> {
    public final QuickSortWidget host;

    public QuickIdsResultCallback(QuickSortWidget host) {
        this.host = host;
    }

    @Override
    public final void onResult(Object resultCode, Object data) {
        BaseFeature feature = this.host;
        Integer resultCodeInt = (Integer) resultCode;
        Intent resultData = (Intent) data;
        Objects.requireNonNull(feature);
        // -1 is Activity.RESULT_OK. A canceled result or missing data leaves the setting
        // untouched.
        if (resultCodeInt.intValue() == -1 && resultData != null) {
            feature.setSetting("quick_ids", resultData.getStringExtra("ids"));
        }
    }
}
