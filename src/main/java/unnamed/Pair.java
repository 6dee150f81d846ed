/*
 * Holds two values of independent types in final fields set once by the constructor.
 */
package unnamed;

public final class Pair<K, T> {
    public final K first;
    public final T second;

    public Pair(K k, T t) {
        this.first = k;
        this.second = t;
    }
}
