/*
 * Abstract destination that accepts a slice of a byte array, given by offset and length, and may
 * throw IOException.
 */
package o;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(byte[] data, int offset, int length) throws IOException;
}
