/*
 * Generic interface that decides whether two values of type T count as equal.
 */
package o;

public interface EqualityPolicy<T> {
    public boolean areEqual(T first, T second);
}
