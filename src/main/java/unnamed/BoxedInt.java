/*
 * Wraps an int read as unsigned: comparison flips the sign bit, so the order follows 0..2^32−1,
 * and toString masks the value into a long.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 一个按无符号解释的 int（同 UnsignedShort）：比较与文字都按 0..2^32-1。
 */
public final class BoxedInt implements Comparable<BoxedInt> {
    public final int value;

    public BoxedInt(int value) {
        this.value = value;
    }

    @Override
    public int compareTo(BoxedInt other) {
        // For example, −1 (0xFFFFFFFF) flips to MAX_VALUE and sorts above 1, which flips to
        // MIN_VALUE + 1.
        return Intrinsics.compare(value ^ Integer.MIN_VALUE, other.value ^ Integer.MIN_VALUE);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedInt && value == ((BoxedInt) other).value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value & 0xffffffffL);
    }
}
