/*
 * Small helper that lets a feature start an activity for a result through its fragment. launch and
 * launchForResult do the same thing: both pass the intent and callback to
 * feature.fragment.startForResult.
 */
package unnamed;

import android.content.Intent;

/**
 * Starts a picker for a feature through its tab (TabInfo.startForResult): the result goes to the
 * callback given with that start, so it reaches only the feature that asked for it.
 */
public final class FeatureLauncher {
    public final BaseFeature feature;

    public FeatureLauncher(BaseFeature feature) {
        this.feature = feature;
    }

    public void launch(Intent intent, ResultCallback2 callback) {
        // feature.fragment must already be set when this runs.
        feature.fragment.startForResult(intent, callback);
    }

    public void launchForResult(Intent intent, ResultCallback2 callback) {
        launch(intent, callback);
    }
}
