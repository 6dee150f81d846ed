/*
 * Adapts the java.util.Random returned by getImpl to the Kotlin Random API by forwarding each call
 * to it.
 */
package unnamed;

import kotlin.random.Random;

public abstract class AbstractJavaRandom extends Random {

    public abstract java.util.Random getImpl();

    @Override
    public int nextBits(int bitCount) {
        // This keeps the top bitCount bits of one random int. For example, bitCount 8 gives
        // nextInt() >>> 24, which is in 0..255. For bitCount 0, Java treats a shift of 32 as 0, so
        // the mask (-0 >> 31 = 0) forces the result to 0. For 1..32 the mask is all ones.
        return (-bitCount) >> 31 & (getImpl().nextInt() >>> (32 - bitCount));
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getImpl().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        Preconditions.checkNotNullParameter(array, "array");
        // The caller's array is filled in place, and that same array is returned.
        getImpl().nextBytes(array);
        return array;
    }
}
