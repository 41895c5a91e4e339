/*
 * Decodes length-prefixed variable-size integers from an input into an eight-byte buffer, keeping
 * a running count of bytes consumed in position.
 */
package o;

import java.io.IOException;

final class dispatchInOrder {
    final FileProvider buffer = new FileProvider(8);
    int position = 0;

    public dispatchInOrder() {
    }

    // Reads a variable-length integer; the leading zero bits of the first byte give the number of extra bytes.
    final long onTransact(computeCurrentVelocity input) throws IOException {
        input.onTransact(this.buffer.asInterface, 0, 1);
        int firstByte = this.buffer.asInterface[0] & 0xff;
        // A zero first byte carries no marker bit and yields Long.MIN_VALUE without advancing
        // position.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clearing the marker bit leaves the payload; e.g. 0x41 gives one extra byte and starting
        // value 0x01, which then shifts left by 8 before the next byte is added.
        long value = firstByte & ~mask;
        input.onTransact(this.buffer.asInterface, 1, extraBytes);
        for (int i = 1; i <= extraBytes; i++) {
            value = (value << 8) + (this.buffer.asInterface[i] & 0xff);
        }
        this.position += extraBytes + 1;
        return value;
    }
}
