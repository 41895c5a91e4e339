/*
 * Reads a value by int key, either as a generic object or as an int.
 */
package app;

public interface IntKeyedLookup {
    <T> T get(int i);

    int getInt(int i);
}
