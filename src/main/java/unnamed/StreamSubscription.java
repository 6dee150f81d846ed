/*
 * Two-method interface: cancel, and request with a long count n.
 */
package unnamed;

public interface StreamSubscription {
    void cancel();

    void request(final long n);
}
