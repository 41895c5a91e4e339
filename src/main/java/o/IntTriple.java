/*
 * Holds three public int fields and two static helpers: one reverses an int array in place, the
 * other mixes an int through four S-boxes from FeistelTables.
 */
package o;

public final class IntTriple
{
    public int first;
    public int second;
    public int third;
    
    public static void reverse(final int[] array) {
        int i = 0;
        // Swaps pairs from both ends inward; for an odd length the middle element stays put, and
        // an empty array is left as is.
        while (i < array.length / 2) {
            final int n = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = n;
            ++i;
        }
    }
    
    // ((S0[a] + S1[b]) ^ S2[c]) + S3[d] over the four bytes of n
    public static int hash(final int n) {
        final FeistelTables instance = FeistelTables.instance;
        return (instance.sBoxes[0][n >>> 24 & 0xFF] + instance.sBoxes[1][n >>> 16 & 0xFF] ^ instance.sBoxes[2][n >>> 8 & 0xFF]) + instance.sBoxes[3][n & 0xFF];
    }
}
