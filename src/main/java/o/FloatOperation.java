/*
 * Single-method contract taking a scope, a float value and a callback that accepts Float.
 */
package o;

public interface FloatOperation {
    Object compute(OperationScope scope, float value, ResultCallback<? super Float> callback);
}
