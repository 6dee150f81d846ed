/*
 * Wraps a short and treats its 16 bits as an unsigned value for ordering and display.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable<UnsignedShort> {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public int compareTo(UnsignedShort unsignedShort) {
        short y = unsignedShort.value;
        // Masking with 0xffff turns -1 into 65535, so it compares above 1.
        int s = this.value & 0xffff;
        int s_y = y & 0xffff;
        return Intrinsics.compare(s, s_y);
    }

    @Override
    public boolean equals(Object other) {
        short x = this.value;
        // Equality uses the raw short, which matches comparing the masked values.
        return other instanceof UnsignedShort && x == ((UnsignedShort) other).value;
    }

    @Override
    public int hashCode() {
        short x = this.value;
        // Hashes the signed value, so -1 hashes as -1, while toString shows 65535.
        return (int) x;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value & 0xffff);
    }
}
