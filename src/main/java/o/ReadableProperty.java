/*
 * Declares a property that reads its value from a receiver, usable as a one-argument function and
 * exposing a getter that is itself such a function.
 */
package o;

public interface ReadableProperty<T, V> extends BaseProperty<V>, UnaryFunction<T, V> {

    interface Getter<T, V> extends PropertyGetter<V>, UnaryFunction<T, V> {
    }

    Getter<T, V> getGetter();

    V get(T receiver);
}
