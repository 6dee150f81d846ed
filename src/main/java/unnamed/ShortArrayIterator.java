/*
 * Position-based iterator over a short array. hasNext is true while index is below the array
 * length, so an empty array has no elements.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShortArrayIterator extends UnsignedShortIterator {
    /**
     * Starts at 0 and is advanced outside this class.
     */
    public int index;
    public final short[] array;

    public ShortArrayIterator(short[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }
}
