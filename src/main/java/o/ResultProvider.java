/*
 * Contract that computes an Object result from a given applyTo scope.
 */
package o;

public interface ResultProvider<T> {
    Object compute(applyTo scope);
}
