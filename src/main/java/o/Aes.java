package o;

/**
 * AES S-boxes, inverse MixColumns lookup tables and the decryption key schedule for 128-bit keys.
 */
public final class Aes {
	
	private static byte[] sbox = new byte[256];
	static final byte[] invSbox = new byte[256];

	// Inverse MixColumns of a byte, indexed by its S-box value, in the four byte rotations.
	static final int[] te0 = new int[256];
	static final int[] te1 = new int[256];
	static final int[] te2 = new int[256];
	static final int[] te3 = new int[256];

	private static int[] rcon = new int[10];

	static {
		int i;
		byte x, xInv;
		int x2,x4,x8;
		int s,t;
		
		x = 1;
		xInv = 1;
		// Multiplying x by 3 reaches all 255 non-zero elements, so x returns to 1 and the loop
		// ends.
		for (;;) {
			// x steps through all non-zero field elements,
			// xInv through their inverses.
			x ^= (x << 1) ^ ((x & 0x80) != 0 ? 0x1B : 0);
			xInv ^= (xInv << 1);
			xInv ^= (xInv << 2);
			xInv ^= (xInv << 4);
			xInv ^= ((xInv & 0x80)!=0 ? 0x09 : 0);

			// S-box value: affine transform of the inverse
			s = xInv & 0xff;
			// Shifted s exceeds 8 bits; the byte cast keeps only the low byte, which gives the
			// 8-bit rotations.
			sbox[x & 0xff] = (byte) (s ^ 0x63 ^ (s << 1 | s >> 7) ^ (s << 2 | s >> 6) ^ (s << 3 | s >> 5) ^ (s << 4 | s >> 4));

			if (x == 1)
				break;
		}

		// Zero has no inverse, so the loop never sets it.
		sbox[0] = (byte) 0x63;

		for (i = 0; i < 0x100; i++)
		{
			// This works only because sbox is a permutation of 0..255.
			invSbox[sbox[i] & 0xff] = (byte) i;
		}

		for (i = 0; i < 0x100; i++)
		{
			/*
			 * Inverse MixColumns coefficients 0e, 09, 0d, 0b of i, in big endian
			 * order, stored at the S-box value of i.
			 */
			x2 = i << 1;

			// Reduces 9-bit products, e.g. i = 0x80: 0x100 becomes 0x1B.
			if ((x2 & 0x100) != 0)
			{
				x2 ^= 0x11B; // x^8 + x^4 + x^3 + x + 1
			}

			x4 = x2 << 1;

			if ((x4 & 0x100) != 0)
			{
				x4 ^= 0x11B;
			}

			x8 = x4 << 1;

			if ((x8 & 0x100) != 0)
			{
				x8 ^= 0x11B;
			}

			s = x8 ^ i;
			t = (x2 ^ x4 ^ x8) << 24 | s << 16 | (s ^ x4) << 8 | (s ^ x2);

			int index = sbox[i] & 0xff;
			te0[index] = t;
			te1[index] = t >>> 8 | t << 24;
			te2[index] = t >>> 16 | t << 16;
			te3[index] = t << 8 | t >>> 24;
		}

		// Round constants 01, 02, ... 80, 1B, 36 sit in the top byte; ten of them allow at most 10
		// rounds.
		rcon[0] = (byte)0x01 << 24;
		int r;

		for (i = 1, r = 1; i < 10;)
		{
			r <<= 1;

			if ((r & 0x100) != 0)
			{
				r ^= 0x11B;
			}

			rcon[i++] = r << 24;
		}
	}

    /**
     * Cuts each byte of v, lowest first, into four 2-bit fields, low bits first: 0xE4 gives {0, 1,
     * 2, 3}.
     */
    public static byte[][] splitBits(int v) {
        byte[][] result = new byte[4][];

        for (int i = 0; i < 4; i++) {
            result[i] = new byte[4];

            // Get bits without sign extension
            int bits = v >>> (i * 8);

            result[i][0] = (byte)(bits & (byte)0x03);
            result[i][1] = (byte)((bits >> 2) & (byte)0x03);
            result[i][2] = (byte)((bits >> 4) & (byte)0x03);
            result[i][3] = (byte)((bits >> 6) & (byte)0x03);
        }

        return result;
    }

    /**
     * Returns decryption round keys in reverse round order; rounds must be 1 to 10 or indexing
     * fails.
     */
    static int[] expandKey(
        byte[]      key,
        int         rounds
        )
        throws IllegalArgumentException
    {
        if (key.length != 16)
            throw new IllegalArgumentException();

        int KC = 4;
        int[] W = new int[(rounds + 1) * 4];

        int i, j = 0;

        // big endian key words
        for (i = 0; i < KC; i++)
        {
            // key[j] needs no mask; its sign bits shift out.
            W[i] = key[j] << 24 | (key[j + 1] & 0xFF) << 16 | (key[j + 2] & 0xFF) << 8 | (key[j + 3] & 0xFF);
            j += 4;
        }

        int u = 0;

        for (i = KC; i < W.length; i++)
        {
            int t = W[i - 1];
            if (i % KC == 0)
            {
                // RotWord, SubWord and the round constant
                t = sbox[t >>> 16 & 0xFF] << 24 | (sbox[t >>> 8 & 0xFF] & 0xFF) << 16 | (sbox[t & 0xFF] & 0xFF) << 8 | (sbox[t >>> 24] & 0xFF);
                t = t ^ rcon[u++];
            }
            W[i] = t ^ W[i - KC];
        }

        if (key.length != 16)
            throw new IllegalArgumentException();

        int[] key2 = new int[W.length];

        //
        // apply the decryption pad to the expanded key, in reverse round order
        //
        int src = rounds * 4;

        // first round just copy the last 4 entries
        for (j = 0; j < 4; j++)
            key2[j] = W[src + j];

        src -= 4;
        j = 4;

        for (int r = 1; r < rounds; r++)
        {
            int   w0 = W[src];
            int   w1 = W[src + 1];
            int   w2 = W[src + 2];
            int   w3 = W[src + 3];

            // te0 is indexed by S-box value, so this sbox lookup cancels out and yields
            // InvMixColumns of w0.
            key2[j] = te0[sbox[w0 >>> 24 & 0xFF] & 0xFF]
                ^ te1[sbox[w0 >>> 16 & 0xFF] & 0xFF]
                ^ te2[sbox[w0 >>> 8 & 0xFF] & 0xFF]
                ^ te3[sbox[w0 & 0xFF] & 0xFF];

            key2[j + 1] = te0[sbox[w1 >>> 24 & 0xFF] & 0xFF]
                ^ te1[sbox[w1 >>> 16 & 0xFF] & 0xFF]
                ^ te2[sbox[w1 >>> 8 & 0xFF] & 0xFF]
                ^ te3[sbox[w1 & 0xFF] & 0xFF];

            key2[j + 2] = te0[sbox[w2 >>> 24 & 0xFF] & 0xFF]
                ^ te1[sbox[w2 >>> 16 & 0xFF] & 0xFF]
                ^ te2[sbox[w2 >>> 8 & 0xFF] & 0xFF]
                ^ te3[sbox[w2 & 0xFF] & 0xFF];

            key2[j + 3] = te0[sbox[w3 >>> 24 & 0xFF] & 0xFF]
                ^ te1[sbox[w3 >>> 16 & 0xFF] & 0xFF]
                ^ te2[sbox[w3 >>> 8 & 0xFF] & 0xFF]
                ^ te3[sbox[w3 & 0xFF] & 0xFF];

            j += 4;
            src -= 4;
        }

        // last round just copy the first 4 entries
        key2[j] = W[src];
        key2[j + 1] = W[src + 1];
        key2[j + 2] = W[src + 2];
        key2[j + 3] = W[src + 3];

        return key2;
    }
}
