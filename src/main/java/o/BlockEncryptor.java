/*
 * Runs a Feistel network over two 32-bit halves. Each of blockSize rounds XORs in one subkey and
 * mixes through four S-boxes. The last two subkeys are then applied, and the halves are written,
 * swapped, into data[0] and data[1].
 */
package o;

public final class BlockEncryptor {
    public static void encrypt(int left, int right, boolean isFirst, int blockSize, int[] subKeys, int[][] sBoxes, int[] data) {
        if (!isFirst) {
            // With isFirst false, the subkey order is reversed in place for this run and reversed
            // back at the end, so the caller's array ends as it began.
            reverseKey(subKeys);
        }
        for (int round = 0; round < blockSize; round++) {
            int temp2 = left ^ subKeys[round];
            left = right ^ round(temp2, sBoxes);
            right = temp2;
        }
        int temp3 = left ^ subKeys[subKeys.length - 2];
        int left2 = right ^ subKeys[subKeys.length - 1];
        if (!isFirst) {
            reverseKey(subKeys);
        }
        data[0] = left2;
        data[1] = temp3;
    }

    private static void reverseKey(int[] key) {
        for (int i = 0; i < key.length / 2; i++) {
            int temp = key[i];
            key[i] = key[(key.length - i) - 1];
            key[(key.length - i) - 1] = temp;
        }
    }

    /**
     * Each byte of value indexes one S-box, so each S-box needs 256 entries.
     */
    private static int round(int value, int[][] sBoxes) {
        return ((sBoxes[0][value >>> 24] + sBoxes[1][(value >>> 16) & 255]) ^ sBoxes[2][(value >>> 8) & 255]) + sBoxes[3][value & 255];
    }
}
