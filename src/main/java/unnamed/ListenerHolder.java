/*
 * Declares only an empty nested Listener interface for other types to implement.
 */
package unnamed;

public interface ListenerHolder {

    public static interface Listener {

    }
}
