/*
 * Range over comparable values that can test emptiness, membership and whether two values are in
 * order.
 */
package o;

public interface OrderedRange<T extends Comparable<? super T>> extends ValueRange<T> {
    @Override
    boolean isEmpty();

    boolean isOrdered(T first, T second);

    boolean contains(T value);
}
