/*
 * Walks a long array in order as Kotlin's primitive LongIterator, without boxing; a null array is
 * rejected at construction.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.LongIterator;
import kotlin.jvm.internal.Intrinsics;

public final class LongArrayIterator extends LongIterator {
  public int index;
  public final long[] array;

  public LongArrayIterator(long[] array) {
    Intrinsics.checkNotNullParameter(array, "array");
    this.array = array;
  }

  @Override
  public boolean hasNext() {
    return index < array.length;
  }

  @Override
  public long nextLong() {
    try {
      // The post-increment happens before the access, e.g. on a two-element array the third call
      // moves index to 3 before the exception.
      return array[index++];
    } catch (ArrayIndexOutOfBoundsException e) {
      // Same as the other array iterators: index stays at array.length.
      index--;
      throw new NoSuchElementException(e.getMessage());
    }
  }
}
