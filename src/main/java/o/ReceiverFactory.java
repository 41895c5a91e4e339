/*
 * Wraps a Float-to-Float function as a FloatTransform through FunctionFloatTransform.
 */
package o;

public final class ReceiverFactory {
    public static final FloatTransform create(Transformer<? super Float, Float> function) {
        return new FunctionFloatTransform(function);
    }
}
