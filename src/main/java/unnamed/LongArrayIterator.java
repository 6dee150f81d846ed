package unnamed;

public final class LongArrayIterator extends ArrayIterator {
  public int index;
  public final long[] array;

  public LongArrayIterator(long[] array) {
    Preconditions.checkNotNull(array, "array");
    this.array = array;
  }

  @Override
  public boolean hasNext() {
    return index < array.length;
  }
}
