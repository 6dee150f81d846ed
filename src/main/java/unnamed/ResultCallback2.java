/*
 * Generic two-argument callback. Implementers using the raw type, such as CityResultListener,
 * receive both arguments as Object and cast them.
 */
package unnamed;

public interface ResultCallback2<T, K> {
    void onResult(T result, K subResult);
}
