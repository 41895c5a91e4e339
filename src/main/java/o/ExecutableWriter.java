/*
 * IndexedWriter that can also be executed for an int or long, or cleared.
 */
package o;

public interface ExecutableWriter extends IndexedWriter {
    int executeForInt();

    void clear();

    long executeForLong();
}
