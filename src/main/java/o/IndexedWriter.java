/*
 * Closeable sink that writes null, long, byte array, double or string values at integer indexes.
 */
package o;

import java.io.Closeable;

public interface IndexedWriter extends Closeable {
    void writeNull(int index);

    void writeLong(int index, long value);

    void writeByteArray(int index, byte[] value);

    void writeDouble(int index, double value);

    void writeString(int index, String value);
}
