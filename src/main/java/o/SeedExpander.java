package o;

public final class SeedExpander
{
    // packs the two ints into one 64-bit seed and derives three more words from it
    static long[] expand(final int n, final int n2) {
        final long[] array = new long[4];
        array[0] = ((long)n & 0xFFFFFFFFL) << 32 | ((long)n2 & 0xFFFFFFFFL);
        for (int i = 1; i < 4; ++i) {
            array[i] = (long)i + 1812433253L * (array[i - 1] ^ array[i - 1] >> 30);
        }
        return array;
    }
}
