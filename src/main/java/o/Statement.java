/*
 * AutoCloseable handle that writes and reads typed values by index, reports names and a count, and
 * can be reset.
 */
package o;

public interface Statement extends AutoCloseable {
    String getName(int index);

    boolean isNull(int index);

    void reset();

    void writeNull(int index);

    void writeString(int index, String value);

    double readDouble(int index);

    /**
     * This override drops the checked exception from AutoCloseable.close.
     */
    @Override
    void close();

    /**
     * Returns true for any nonzero value, such as 5 or -1, and false only when readLong returns 0.
     */
    default boolean hasLong(int index) {
        return readLong(index) != 0;
    }

    boolean hasRemaining();

    long readLong(int index);

    int getCount();

    void writeLong(int index, long value);

    void writeByteArray(int index, byte[] value);

    String readString(int index);

    void writeDouble(int index, double value);
}
