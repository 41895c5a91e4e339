/*
 * Walks a stream's top-level boxes using peeks only, reading each header as a 32-bit size and then
 * a 32-bit type. The first box must have one fixed type with at least 8 body bytes, and its body
 * must start with a fixed 4-byte value, or the result is false. When z is false, that match alone
 * returns true. Otherwise later boxes are skipped until one of a second fixed type returns true,
 * and running out of input returns false.
 */
package o;

import java.io.IOException;

final class AtomScanner {
    public static boolean findMoovAtom(MediaInput input, boolean z) throws IOException {
        ByteReader buffer = new ByteReader(16);
        // only the first box is checked for its type and leading brand
        boolean z2 = true;
        while (true) {
            buffer.reset(8);
            if (!input.tryPeek(buffer.data, 0, 8, true)) {
                return false;
            }
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            int i = 8;
            // A size of 1 means a 64-bit size follows, so the header grows from 8 to 16 bytes.
            if (atomSize == 1) {
                if (!input.tryPeek(buffer.data, 8, 8, true)) {
                    return false;
                }
                atomSize = buffer.readLong();
                if (atomSize < 0L) {
                    throw new IllegalStateException("Top bit not zero: ".concat(String.valueOf(atomSize)));
                }
                i = 16;
            }
            // A size smaller than its own header cannot describe a box. For example, a size of 4
            // with an 8-byte header gives up at once.
            if (atomSize < i) {
                return false;
            }
            int i2 = (int) (atomSize - ((long) i));
            if (z2) {
                if (atomType == 1718909296 && i2 >= 8) {
                    buffer.reset(4);
                    input.peek(buffer.data, 0, 4);
                    if (buffer.readInt() != 1751476579) {
                        return false;
                    }
                    if (!z) {
                        return true;
                    }
                    // The 4 bytes already peeked are taken off, so the skip ends exactly at the
                    // next box header.
                    i2 -= 4;
                    input.skipPeek(i2);
                    z2 = false;
                    continue;
                }
                return false;
            }
            if (atomType == 1836086884) {
                return true;
            }
            if (i2 != 0) {
                input.skipPeek(i2);
            }
        }
    }
}
