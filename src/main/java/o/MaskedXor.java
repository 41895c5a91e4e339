package o;

/**
 * XORs bytes in a buffer with a given marker byte, only for positions
 * where the corresponding bit in a 64-bit mask is set.
 */
public class MaskedXor {
    /**
     * Java masks long shifts to 6 bits, so bytes past 63 reuse mask bits from bit 0.
     */
    public static void xorBytes(byte[] buffer, byte markerByte, long mask) {
        for (int i = 0; i < buffer.length; i++) {
            if ((mask & (1L << i)) != 0) {
                buffer[i] = (byte) (buffer[i] ^ markerByte);
            }
        }
    }
}
