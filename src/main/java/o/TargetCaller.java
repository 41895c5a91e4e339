/*
 * Abstract hook that calls something on a target with an argument array.
 */
package o;

abstract class TargetCaller<T>
{
    abstract T call(final Object target, final Object[] args);
}
