/*
 * Lifecycle callback that keeps a static list of live activities, adding each one on create and
 * removing it on destroy. register makes sure the callback is not attached twice to the same
 * Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's activities that are open now, oldest first. Filled once register has been called with
 * the application.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * CopyOnWriteArrayList lets callers iterate while activities are added or removed without
     * ConcurrentModificationException; each iteration sees a snapshot.
     */
    public static final List<Activity> activities = new CopyOnWriteArrayList<>();

    private static Application registered;

    /**
     * Once per Application object (a test run makes a new one for each test)
     */
    public static synchronized void register(Application application) {
        // Compares only against the last registered application, by reference; calling again with
        // the same object adds nothing, while a new object gets a new callback. Activities created
        // before register are never listed.
        if (registered != application) {
            registered = application;
            application.registerActivityLifecycleCallbacks(new ActivityStack());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove drops the first equal entry, and an activity that is not in the list is ignored.
        activities.remove(activity);
    }
}
