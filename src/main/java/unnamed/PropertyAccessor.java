package unnamed;

/**
 * Property view that joins a value descriptor with a per-object delegate.
 */
public interface PropertyAccessor<T, V> extends ValueDescriptor<V>, PropertyDelegate<T, V> {
    Object getDelegate(T obj);

    Getter<T, V> getGetter();

    interface Getter<T, V> extends ValueDescriptor.Getter<V>, PropertyDelegate<T, V> {
    }
}
