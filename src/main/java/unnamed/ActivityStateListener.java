/*
 * Forwards activity start to the observer's onStart and ignores activity stop events.
 */
package unnamed;

public class ActivityStateListener implements ActivityStateCallback {
    @Override
    public void onActivityStart(ActivityObserver observer) {
        observer.onStart();
    }

    @Override
    public void onActivityStop(ActivityObserver observer) {
        // No stop action needed
    }
}
