/*
 * A shared stream that also gives its current value through getValue.
 */
package app;

public abstract interface StateStream<T> extends SharedStream<T> {

    public abstract T getValue();
}
