/*
 * Wraps an input stream and decrypts it in 16-byte blocks with a table-driven block cipher, then
 * hands the plaintext out byte by byte. The order in which state words feed each output column is
 * set by caller-given permutation rows. Every read path calls refill, which decrypts the next
 * block into output only once the current block is spent. refill also keeps one byte read ahead,
 * so it can spot the final block and cut its padding. decryptBlock works on the per-instance state
 * array and the round keys expanded in the constructor. The stream cannot go back: mark and reset
 * do nothing, and skip just reads forward.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream
{
    /**
     * Tables shared by all instances, aliased from CipherTables in the static block; finalSBox
     * serves the last round and t0 to t3 the middle rounds.
     */
    private static final byte[] finalSBox;
    private static final int[] t0;
    private static final int[] t1;
    private static final int[] t2;
    private static final int[] t3;
    private final byte[] block;
    /**
     * Position in the 1..counterMax cycle, used by refill only when counterLimit differs from
     * counterMax.
     */
    private int counter;
    private final int counterLimit;
    private final int counterMax;
    private final byte[][] inverseTable;
    private final byte[] output;
    private int outputLimit;
    /**
     * Next unread index in output; 16 means the block is spent and refill must load another, while
     * outputLimit marks where valid bytes end and drops below 16 only for the padded last block.
     */
    private int outputPos;
    /**
     * One byte read ahead from the underlying stream; Integer.MAX_VALUE means nothing has been
     * read yet, a value no read() result can equal since those lie in -1..255.
     */
    private int pendingByte;
    private final int rounds;
    private final int[] roundKeys;
    private final int[] state;
    
    static {
        finalSBox = CipherTables.inverseSBox;
        t0 = CipherTables.decryptTable0;
        t1 = CipherTables.decryptTable1;
        t2 = CipherTables.decryptTable2;
        t3 = CipherTables.decryptTable3;
    }
    
    /**
     * rounds sets how many rounds decryptBlock runs and how many round-key words expandKey must
     * supply; each row of array must be a permutation of its own indices, because every value is
     * used as an index into the inverted row.
     */
    public DecryptingInputStream(final InputStream inputStream, final int rounds, final byte[] original, final byte[][] array) {
        super(new BufferedInputStream(inputStream, 4096));
        this.state = new int[4];
        this.block = new byte[16];
        this.output = new byte[16];
        this.counter = 1;
        this.pendingByte = Integer.MAX_VALUE;
        // Starting both at 16 marks the empty output as spent, so the first read triggers a
        // refill.
        this.outputPos = 16;
        this.outputLimit = 16;
        this.rounds = rounds;
        this.roundKeys = CipherTables.expandKey(original, rounds);
        // invert each permutation row so that inverseTable[i][array[i][j]] == j
        final byte[][] inverseTable = new byte[array.length][];
        for (int i = 0; i < array.length; ++i) {
            inverseTable[i] = new byte[array[i].length];
            for (int j = 0; j < array[i].length; ++j) {
                // For example, a row {2,0,1} yields the inverse {1,2,0}.
                inverseTable[i][array[i][j]] = (byte)j;
            }
        }
        this.inverseTable = inverseTable;
        // Both are set to 100, so refill takes its first branch and decrypts every block.
        this.counterMax = (this.counterLimit = 100);
    }
    
    @Override
    public final int available() throws IOException {
        // Refilling first keeps a spent block from reporting zero while more data waits; this may
        // block on the underlying stream and can throw at the end of the data.
        this.refill();
        return this.outputLimit - this.outputPos;
    }
    
    @Override
    public final void close() throws IOException {
        super.close();
    }
    
    // decrypts one 16-byte block using the table-driven rounds with permuted column order
    private void decryptBlock(final byte[] array, final byte[] array2) {
        final int[] state = this.state;
        final int[] roundKeys = this.roundKeys;
        // Load the ciphertext as four big-endian words and XOR in the first four round-key words;
        // n then tracks the next unused key word.
        state[0] = (((array[0] & 0xFF) << 24 | (array[1] & 0xFF) << 16 | (array[2] & 0xFF) << 8 | (array[3] & 0xFF)) ^ roundKeys[0]);
        state[1] = (((array[4] & 0xFF) << 24 | (array[5] & 0xFF) << 16 | (array[6] & 0xFF) << 8 | (array[7] & 0xFF)) ^ roundKeys[1]);
        state[2] = (((array[8] & 0xFF) << 24 | (array[9] & 0xFF) << 16 | (array[10] & 0xFF) << 8 | (array[11] & 0xFF)) ^ roundKeys[2]);
        state[3] = (((array[12] & 0xFF) << 24 | (array[13] & 0xFF) << 16 | (array[14] & 0xFF) << 8 | (array[15] & 0xFF)) ^ roundKeys[3]);
        int n = 4;
        // Each middle round builds all four new words before writing any back, because each one
        // draws a byte from all four old words; inverseTable[k][j] picks which old word supplies
        // byte k of new word j.
        for (int i = 1; i < this.rounds; ++i, n += 4) {
            final int[] t0 = DecryptingInputStream.t0;
            final byte[][] inverseTable = this.inverseTable;
            final byte[] array3 = inverseTable[0];
            final int n2 = t0[state[array3[0]] >>> 24] ^ DecryptingInputStream.t1[state[inverseTable[1][0]] >>> 16 & 0xFF] ^ DecryptingInputStream.t2[state[inverseTable[2][0]] >>> 8 & 0xFF] ^ DecryptingInputStream.t3[state[inverseTable[3][0]] & 0xFF] ^ roundKeys[n];
            final int n4 = t0[state[array3[1]] >>> 24] ^ DecryptingInputStream.t1[state[this.inverseTable[1][1]] >>> 16 & 0xFF] ^ DecryptingInputStream.t2[state[this.inverseTable[2][1]] >>> 8 & 0xFF] ^ DecryptingInputStream.t3[state[this.inverseTable[3][1]] & 0xFF] ^ roundKeys[n + 1];
            final int n5 = t0[state[array3[2]] >>> 24] ^ DecryptingInputStream.t1[state[this.inverseTable[1][2]] >>> 16 & 0xFF] ^ DecryptingInputStream.t2[state[this.inverseTable[2][2]] >>> 8 & 0xFF] ^ DecryptingInputStream.t3[state[this.inverseTable[3][2]] & 0xFF] ^ roundKeys[n + 2];
            final int n6 = this.inverseTable[3][3];
            final int n7 = t0[state[array3[3]] >>> 24] ^ DecryptingInputStream.t1[state[this.inverseTable[1][3]] >>> 16 & 0xFF] ^ DecryptingInputStream.t2[state[this.inverseTable[2][3]] >>> 8 & 0xFF] ^ DecryptingInputStream.t3[state[n6] & 0xFF] ^ roundKeys[n + 3];
            state[0] = n2;
            state[1] = n4;
            state[2] = n5;
            state[3] = n7;
        }
        // The last round passes single bytes through finalSBox instead of the combined tables and
        // XORs each with the matching byte of a key word, so a call uses 4*(rounds+1) key words in
        // total.
        final int n8 = roundKeys[n];
        final byte[] finalSBox = DecryptingInputStream.finalSBox;
        final byte[][] inverseTable2 = this.inverseTable;
        final byte[] array4 = inverseTable2[0];
        final byte[] array5 = inverseTable2[1];
        final byte[] array6 = inverseTable2[2];
        final byte[] array7 = inverseTable2[3];
        array2[0] = (byte)(finalSBox[state[array4[0]] >>> 24] ^ n8 >>> 24);
        array2[1] = (byte)(finalSBox[state[array5[0]] >>> 16 & 0xFF] ^ n8 >>> 16);
        array2[2] = (byte)(finalSBox[state[array6[0]] >>> 8 & 0xFF] ^ n8 >>> 8);
        array2[3] = (byte)(finalSBox[state[array7[0]] & 0xFF] ^ n8);
        final int n9 = roundKeys[n + 1];
        array2[4] = (byte)(finalSBox[state[array4[1]] >>> 24] ^ n9 >>> 24);
        array2[5] = (byte)(finalSBox[state[array5[1]] >>> 16 & 0xFF] ^ n9 >>> 16);
        array2[6] = (byte)(finalSBox[state[array6[1]] >>> 8 & 0xFF] ^ n9 >>> 8);
        array2[7] = (byte)(n9 ^ finalSBox[state[array7[1]] & 0xFF]);
        final int n10 = roundKeys[n + 2];
        array2[8] = (byte)(finalSBox[state[array4[2]] >>> 24] ^ n10 >>> 24);
        array2[9] = (byte)(finalSBox[state[array5[2]] >>> 16 & 0xFF] ^ n10 >>> 16);
        array2[10] = (byte)(finalSBox[state[array6[2]] >>> 8 & 0xFF] ^ n10 >>> 8);
        array2[11] = (byte)(n10 ^ finalSBox[state[array7[2]] & 0xFF]);
        final int n11 = roundKeys[n + 3];
        array2[12] = (byte)(finalSBox[state[array4[3]] >>> 24] ^ n11 >>> 24);
        array2[13] = (byte)(finalSBox[state[array5[3]] >>> 16 & 0xFF] ^ n11 >>> 16);
        array2[14] = (byte)(finalSBox[state[array6[3]] >>> 8 & 0xFF] ^ n11 >>> 8);
        array2[15] = (byte)(n11 ^ finalSBox[state[array7[3]] & 0xFF]);
    }
    
    @Override
    public final boolean markSupported() {
        // The block buffer and the read-ahead byte cannot be rewound, so mark and reset below do
        // nothing.
        return false;
    }
    
    @Override
    public final synchronized void mark(final int n) {
    }
    
    @Override
    public final int read() throws IOException {
        this.refill();
        final int outputPos = this.outputPos;
        // outputPos equal to outputLimit after a refill means the padded last block has been used
        // up.
        if (outputPos >= this.outputLimit) {
            return -1;
        }
        final byte[] output = this.output;
        this.outputPos = outputPos + 1;
        return output[outputPos] & 0xFF;
    }
    
    @Override
    public final int read(final byte[] array) throws IOException {
        return this.read(array, 0, array.length);
    }
    
    @Override
    public final int read(final byte[] array, int i, final int n) throws IOException {
        // n2 is the end offset, so n2 - n below recovers the start offset.
        final int n2 = i + n;
        while (i < n2) {
            this.refill();
            if (this.outputPos >= this.outputLimit) {
                // Returns -1 only when nothing was copied, otherwise the partial count; for
                // example offset 4 with n 10 that stops at i 9 returns 10 - (14 - 9) = 5, and n 0
                // skips the loop and returns 0.
                if (i == n2 - n) {
                    return -1;
                }
                return n - (n2 - i);
            }
            else {
                final byte[] output = this.output;
                final int outputPos = this.outputPos;
                this.outputPos = outputPos + 1;
                array[i] = output[outputPos];
                ++i;
            }
        }
        return n;
    }
    
    // reads and decrypts the next block once the current one is used up; one byte is read
    // ahead so the last block can be recognised and its padding stripped
    private int refill() throws IOException {
        final int pendingByte = this.pendingByte;
        // Prime the read-ahead byte on the first call only.
        if (pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = super.in.read();
        }
        if (this.outputPos == 16) {
            this.block[0] = (byte)this.pendingByte;
            // Every block starts with the read-ahead byte, so an empty underlying stream throws
            // here on the first read rather than reporting end of data.
            if (this.pendingByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            // read may return fewer bytes than asked, so loop until all 16 arrive; a block cut
            // short by end of data throws below.
            do {
                final int read = this.in.read(this.block, i, 16 - i);
                if (read <= 0) {
                    break;
                }
                i += read;
            } while (i < 16);
            if (i < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            final int counterLimit = this.counterLimit;
            // With equal limits every block is decrypted; otherwise only the first counterLimit
            // blocks of each counterMax-block cycle are decrypted and the rest copied unchanged,
            // with the counter wrapping from counterMax back to 1.
            if (counterLimit == this.counterMax) {
                this.decryptBlock(this.block, this.output);
            }
            else {
                int counter;
                if ((counter = this.counter) <= counterLimit) {
                    this.decryptBlock(this.block, this.output);
                }
                else {
                    final byte[] block = this.block;
                    System.arraycopy(block, 0, this.output, 0, block.length);
                }
                if ((counter = this.counter) < this.counterMax) {
                    this.counter = counter + 1;
                }
                else {
                    this.counter = 1;
                }
            }
            // Reading one byte ahead tells whether this block is the last; if it is, its final
            // byte gives the number of padding bytes to drop, so a 5 leaves outputLimit at 11.
            this.pendingByte = this.in.read();
            this.outputPos = 0;
            int outputLimit = 16;
            if (this.pendingByte < 0) {
                outputLimit = 16 - (this.output[15] & 0xFF);
            }
            this.outputLimit = outputLimit;
        }
        return this.outputLimit;
    }
    
    @Override
    public final synchronized void reset() throws IOException {
    }
    
    @Override
    public final long skip(long n) throws IOException {
        long n2;
        // Skips by reading byte by byte, so every skipped block is still decrypted; the count
        // returned falls short of n only at end of data.
        for (n2 = 0L; n2 < n && this.read() != -1; ++n2) {}
        return n2;
    }
}
