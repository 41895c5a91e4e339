/*
 * Declares a single read into a slice of a byte array, which may throw IOException.
 */
package app;

import java.io.IOException;

public interface ByteSource {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
