/*
 * Single-method predicate that reports whether a value of type T passes.
 */
package app;

public interface Condition<T> {
   boolean test(T value);
}
