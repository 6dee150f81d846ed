/*
 * Walks a double array from first to last element as a Kotlin DoubleIterator. The index field
 * holds the position of the next element to return, starting at zero.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.DoubleIterator;

public final class DoubleArrayIterator extends DoubleIterator {

    public final double[] array;
    public int index;

    public DoubleArrayIterator(double[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public double nextDouble() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoing the increment keeps index at array.length after a call past the end, so
            // hasNext keeps returning false and the error is reported as NoSuchElementException.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
