/*
 * Walks an int array from index 0; hasNext turns false once index reaches the length, so an empty
 * array yields nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 无符号 int 数组的迭代器：IntArrayIterator.next 读 index 处的值并后移。
 */
public final class IntArrayCursor extends IntArrayIterator {
    public final int[] array;
    public int index;

    public IntArrayCursor(int[] array) {
        // Rejects a null array at once with Kotlin's null check.
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }
}
