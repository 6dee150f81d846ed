/*
 * Kotlin property that also works as a receiver-to-value function, with delegate lookup and a
 * typed getter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface PropertyAccessor<T, V> extends KProperty<V>, Function1<T, V> {
    Object getDelegate(T obj);

    Getter<T, V> getGetter();

    interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
    }
}
