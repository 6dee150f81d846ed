/*
 * Single static factory that returns null for any resource source.
 */
package unnamed;

public final class NullProviders {

    public static EmptyResult empty(ResourceSource resourceSource) {
        return null;
    }
}
