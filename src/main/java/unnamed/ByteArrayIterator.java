package unnamed;

public final class ByteArrayIterator extends ByteIterator {

  public final byte[] array;

  /**
   * The next read position. It starts at 0, and hasNext turns false at array.length.
   */
  public int index;

  public ByteArrayIterator(byte[] array) {
    super();
    Preconditions.checkNotNullParameter(array, "array");
    this.array = array;
  }

  @Override
  public boolean hasNext() {
    return index < array.length;
  }
}
