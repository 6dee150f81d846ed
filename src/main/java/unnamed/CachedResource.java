/*
 * Pairs a key fixed at construction with a value that can be replaced later.
 */
package unnamed;

/**
 * {@link WeakResourceCache} 中按 key 弱引用保存的资源
 */
public class CachedResource<K, V> {
    public final K key;
    public V value;

    public CachedResource(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
