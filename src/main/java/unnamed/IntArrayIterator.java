/*
 * Boxing iterator over an int array whose index and array live in IntArrayCursor. next casts this,
 * so a subclass must be an IntArrayCursor, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class IntArrayIterator implements Iterator, KMappedMarker {
  @Override
  public Object next() {
    IntArrayCursor cursor = (IntArrayCursor) this;
    final int index = cursor.index;
    int[] array = cursor.array;
    // The index advances only after the bounds check, so a failed call leaves it unchanged and the
    // exception message carries that index.
    if (index >= array.length) {
      throw new NoSuchElementException(String.valueOf(cursor.index));
    }
    cursor.index++;
    return new BoxedInt(array[index]);
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for " +
      "read-only collection");
  }
}
