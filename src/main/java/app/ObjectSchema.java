/*
 * Per-type operations on a message: create, read, write, merge, size, hash, compare, validate and
 * finish it. Reading takes a reader plus a ReadContext.
 */
package app;

import java.io.IOException;

interface ObjectSchema<T> {
    int hashOf(T message);

    int sizeOf(T message);

    T newInstance();

    void writeTo(T message, FieldWriter writer) throws IOException;

    void merge(T message, T other);

    boolean isValid(T message);

    void finish(T message);

    void readFrom(T message, FieldReader reader, ReadContext context) throws IOException;

    boolean equal(T message, T other);
}
