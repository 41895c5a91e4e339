/*
 * Pair of conversions between a value type and its AnimationVector form.
 */
package o;

public interface AlertDialogBuilder<T, V extends AnimationVector> {
    ValueFunction<T, V> convertTo();

    ValueFunction<V, T> convertFrom();
}
