/*
 * Kotlin ByteIterator over a byte array that walks from index 0 to the end and does not copy the
 * array.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.ByteIterator;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayIterator extends ByteIterator {

  public final byte[] array;

  /**
   * Index of the next byte; it runs from 0 up to array.length.
   */
  public int index;

  public ByteArrayIterator(byte[] array) {
    super();
    Intrinsics.checkNotNullParameter(array, "array");
    this.array = array;
  }

  @Override
  public boolean hasNext() {
    return index < array.length;
  }

  @Override
  public byte nextByte() {
    try {
      // Reading past the end raises NoSuchElementException rather than the array exception, and
      // the index is moved back so that hasNext stays false.
      return array[index++];
    } catch (ArrayIndexOutOfBoundsException e) {
      // Same as the other array iterators: index stays at array.length.
      index--;
      throw new NoSuchElementException(e.getMessage());
    }
  }
}
