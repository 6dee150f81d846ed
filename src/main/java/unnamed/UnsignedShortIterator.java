/*
 * Iterates a short array, wrapping each element as an unsigned short.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class UnsignedShortIterator implements Iterator<UnsignedShort>, KMappedMarker {
    public UnsignedShortIterator(){
        super();
    }

    @Override
    public UnsignedShort next() {
        // Only works when the runtime object is a ShortArrayIterator; any other subclass throws
        // ClassCastException here.
        ShortArrayIterator iterator = (ShortArrayIterator) this;
        int index = iterator.index;
        short[] array = iterator.array;
        if (index >= array.length) {
            // Past the end, throws with the current index as the message; for a three-element
            // array, the fourth call reports "3".
            throw new NoSuchElementException(String.valueOf(iterator.index));
        }
        // The index advances before the read, so the next call sees the following element.
        iterator.index = index + 1;
        short value = array[index];
        return new UnsignedShort(value);
    }

    @Override
    public void remove(){
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
