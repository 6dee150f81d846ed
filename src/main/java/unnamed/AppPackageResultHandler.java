/*
 * Handles an activity result. On RESULT_OK with non-null data, it stores the "pkg" string extra on
 * the target under the app_package_name setting; other results are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

public final class AppPackageResultHandler implements ResultCallback2 {
    public final StatsTypeBinder target;

    public AppPackageResultHandler(StatsTypeBinder target) {
        this.target = target;
    }

    @Override
    public final void onResult(Object obj, Object obj2) {
        Integer resultCode = (Integer) obj;
        Intent data = (Intent) obj2;
        // A missing target fails with NullPointerException here, even for a cancelled result.
        Objects.requireNonNull(target);
        if (resultCode == Activity.RESULT_OK && data != null) {
            target.setSetting("app_package_name", data.getStringExtra("pkg"));
        }
    }
}
