/*
 * Answers any launch result by clearing the host's settings with null, ignoring both result
 * arguments.
 */
package unnamed;

public final class LaunchResultListener implements ResultCallback2 {
    public final TodoSortFragment host;

    public LaunchResultListener(TodoSortFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(Object resultCode, Object data) { host.setSettings(null); }
}
