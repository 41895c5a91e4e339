/*
 * Holds two untyped values, set only by the constructor.
 */
package app;

public final class ObjectPair {
    private Object first;
    private Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
