/*
 * Contract for a single read action that takes no arguments and returns nothing.
 */
package o;

public interface ReadableSource {
    void read();
}
