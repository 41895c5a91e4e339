/*
 * Converts raw integer samples of several byte widths and byte orders into 32-bit float samples.
 * The format check accepts an input encoding when
 * removeTrailingSlash.MediaBrowserCompatItemReceiver allows it or when it equals 2, and describes
 * the output as the same format with encoding 4. The buffer method picks its decoding branch from
 * getDefaultImpl_3.onTransact, writes one float per input sample, and then consumes the whole
 * input.
 */
package o;

import java.nio.ByteBuffer;

public final class equalsByteArrayList extends RemoteActionCompat {
    private static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public final getUri.asInterface asBinder(getUri.asInterface format) throws getUri.asBinder {
        int encoding = format.onTransact;
        if (!removeTrailingSlash.MediaBrowserCompatItemReceiver(encoding) && encoding != 2) {
            throw new getUri.asBinder(format);
        }
        // An input already at encoding 4 gets the shared getUri.asInterface.e1 value instead of a
        // new format object.
        if (encoding != 4) {
            return new getUri.asInterface(format.asBinder, format.asInterface, 4);
        }
        return getUri.asInterface.e1;
    }

    @Override
    public final void asBinder(ByteBuffer buffer) {
        ByteBuffer output;
        int position = buffer.position();
        int limit = buffer.limit();
        // Bytes are read by absolute index without a bounds check, so size must be a whole
        // multiple of the branch's sample width, or buffer.get throws IndexOutOfBoundsException.
        int size = limit - position;
        switch (getDefaultImpl_3.onTransact) {
            default: {
                throw new IllegalStateException();
            }
            case 1610612736: {
                // Four input bytes per float, so the output needs as many bytes as the input.
                output = this.asInterface(size);
                while (position < limit) {
                    int b0 = buffer.get(position);
                    int b1 = buffer.get(position + 1);
                    int b2 = buffer.get(position + 2);
                    int b3 = buffer.get(position + 3);
                    // Big-endian: b0 is the most significant byte; the resulting int is multiplied
                    // by the constant to give a float.
                    int sample = b3 & 0xFF | (b2 & 0xFF) << 8 | (b1 & 0xFF) << 16 | (b0 & 0xFF) << 24;
                    int bits = Float.floatToIntBits((float)((double)sample * 4.656612875245797E-10));
                    if (bits == NAN_BITS) {
                        bits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(bits);
                    position += 4;
                }
                break;
            }
            case 1342177280: {
                // Three input bytes become four output bytes, e.g. 6 input bytes hold two samples
                // and need 8 output bytes.
                output = this.asInterface(size / 3 * 4);
                while (position < limit) {
                    int b0 = buffer.get(position);
                    int b1 = buffer.get(position + 1);
                    int b2 = buffer.get(position + 2);
                    // The three bytes fill the top 24 bits, with b0 highest and the low byte left
                    // zero, so the value is scaled as a full 32-bit sample would be.
                    int bits = Float.floatToIntBits((float)((double)((b0 & 0xFF) << 24 | (b1 & 0xFF) << 16 | (b2 & 0xFF) << 8) * 4.656612875245797E-10));
                    if (bits == NAN_BITS) {
                        bits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(bits);
                    position += 3;
                }
                break;
            }
            case 21: {
                output = this.asInterface(size / 3 * 4);
                while (position < limit) {
                    int b0 = buffer.get(position);
                    int b1 = buffer.get(position + 1);
                    int b2 = buffer.get(position + 2);
                    // Same as the previous branch but little-endian: b2 is the high byte and b0
                    // the lowest of the three.
                    int bits = Float.floatToIntBits((float)((double)((b2 & 0xFF) << 24 | (b0 & 0xFF) << 8 | (b1 & 0xFF) << 16) * 4.656612875245797E-10));
                    if (bits == NAN_BITS) {
                        bits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(bits);
                    position += 3;
                }
                break;
            }
            case 22: {
                output = this.asInterface(size);
                while (position < limit) {
                    int b0 = buffer.get(position);
                    int b1 = buffer.get(position + 1);
                    int b2 = buffer.get(position + 2);
                    int b3 = buffer.get(position + 3);
                    // Little-endian 32-bit: b3 is the most significant byte and b0 the least.
                    int sample = b0 & 0xFF | (b3 & 0xFF) << 24 | (b2 & 0xFF) << 16 | (b1 & 0xFF) << 8;
                    int bits = Float.floatToIntBits((float)((double)sample * 4.656612875245797E-10));
                    if (bits == NAN_BITS) {
                        bits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(bits);
                    position += 4;
                }
                break;
            }
            case 2: {
                // Two input bytes become four output bytes, so the output is twice the input size.
                output = this.asInterface(size * 2);
                while (position < limit) {
                    int b0 = buffer.get(position);
                    int b1 = buffer.get(position + 1);
                    // Little-endian 16-bit: b1 then b0 fill the top 16 bits before scaling.
                    int bits = Float.floatToIntBits((float)((double)((b1 & 0xFF) << 24 | (b0 & 0xFF) << 16) * 4.656612875245797E-10));
                    if (bits == NAN_BITS) {
                        bits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(bits);
                    position += 2;
                }
            }
        }
        // The whole input is marked as consumed, and flip makes the written floats readable from
        // the start of output.
        buffer.position(buffer.limit());
        output.flip();
    }
}
