/*
 * A state stream whose current value can also be set directly or by compare-and-set.
 */
package o;

public interface MutableStateStream<T> extends StateStream<T>, MutableSharedStream<T> {
    @Override // o.StateStream
    T getValue();

    void setValue(T value);

    boolean compareAndSet(T expect, T update);
}
