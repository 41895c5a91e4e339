/*
 * Holds a settable int; unless overridden, getValue always returns -1, whatever was set.
 */
package app;

public interface IntValueHolder {
    default int getValue() {
        return -1;
    }

    void setValue(int i);
}
