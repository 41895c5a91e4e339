/*
 * Wraps a float receiver as a unary function. Each call unboxes its argument as a Float, so any
 * other type throws ClassCastException.
 */
package o;

public final class FloatFunction implements UnaryFunction {
    public final FloatReceiver target;

    public FloatFunction(FloatReceiver target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return FloatReceiver.receive(this.target, ((Float) obj).floatValue());
    }
}
