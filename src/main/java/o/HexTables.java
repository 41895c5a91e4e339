/*
 * Builds, once at class load, a 256-entry table that maps any byte value to its two lowercase hex
 * characters packed into one int, and hands that table out through a static accessor.
 */
package o;

public final class HexTables {
    /**
     * Indexed by an unsigned byte value from 0 to 255, and never reassigned after the static
     * block.
     */
    private static final int[] lowerCaseHexPairs;

    static {
        // each entry packs the two hex digits of a byte: high digit in the upper 8 bits, low digit below
        int[] lowerPairs = new int[256];
        for (int b = 0; b < 256; b++) {
            char high = "0123456789abcdef".charAt(b >> 4);
            // Example: b = 0xA7 gives high 'a' (0x61) and low '7' (0x37), so the entry is stored
            // as 0x6137.
            lowerPairs[b] = "0123456789abcdef".charAt(b & 0xf) | high << 8;
        }
        lowerCaseHexPairs = lowerPairs;
        int[] upperPairs = new int[256];
        for (int b = 0; b < 256; b++) {
            char high = "0123456789ABCDEF".charAt(b >> 4);
            upperPairs[b] = "0123456789ABCDEF".charAt(b & 0xf) | high << 8;
        }
        int[] digitValues = new int[256];
        for (int c = 0; c < 256; c++) {
            digitValues[c] = -1;
        }
        for (int i = 0; i < "0123456789abcdef".length(); i++) {
            digitValues["0123456789abcdef".charAt(i)] = i;
        }
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            digitValues["0123456789ABCDEF".charAt(i)] = i;
        }
        long[] longDigitValues = new long[256];
        for (int c = 0; c < 256; c++) {
            longDigitValues[c] = -1L;
        }
        for (int i = 0; i < "0123456789abcdef".length(); i++) {
            longDigitValues["0123456789abcdef".charAt(i)] = i;
        }
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            longDigitValues["0123456789ABCDEF".charAt(i)] = i;
        }
    }

    /**
     * Returns the array built in the static block itself; no copy is made.
     */
    public static final int[] lowerCaseHexPairs() {
        return lowerCaseHexPairs;
    }
}
