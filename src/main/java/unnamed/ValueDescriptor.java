/*
 * Callable descriptor for a value that also reports whether it is const or lateinit.
 */
package unnamed;

public interface ValueDescriptor<V> extends CallableDescriptor<V> {

    interface BoundedValueDescriptor<V> extends AccessorDescriptor<V> {
    }

    boolean isConst();

    boolean isLateinit();
}
