/*
 * XORs the byte at each index i of data with marker only when bit i of mask is set.
 */
package o;

public final class BitMaskXor {

    public static void xorBytes(byte[] data, byte marker, long mask) {
        for (int i = 0; i < data.length; i++) {
            if ((mask & (1L << i)) != 0) {
                data[i] ^= marker;
            }
        }
    }
}
