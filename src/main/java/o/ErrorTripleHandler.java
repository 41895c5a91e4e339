/*
 * Three-argument function that ignores all its arguments and calls ValueReceiver.onCancelled with
 * the value, receiver and callback captured at construction.
 */
package o;

public final class ErrorTripleHandler implements TernaryFunction {
    private Object value;
    private ValueReceiver receiver;
    private ReceiveCallback callback;

    public ErrorTripleHandler(Object value, ValueReceiver receiver, ReceiveCallback callback) {
        this.value = value;
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        return ValueReceiver.onCancelled(this.value, this.receiver, this.callback);
    }
}
