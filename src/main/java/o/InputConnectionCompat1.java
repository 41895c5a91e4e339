/*
 * Passes a result to a ColorHintReceiver. e1 first calls e1 on the owning
 * PathInterpolatorCompatApi21Impl, then wraps the icon in setAnswerButtonColorHint.asInterface and
 * hands it to the receiver's onTransact. An obj of another type throws ClassCastException.
 */
package o;

public final class InputConnectionCompat1 implements getExternalCacheDirs.ResultConsumer {
    public final PathInterpolatorCompatApi21Impl asInterface;

    @Override // o.getExternalCacheDirs.ResultConsumer
    public final void e1(Object obj, setSmallIcon icon) {
        PathInterpolatorCompatApi21Impl impl = this.asInterface;
        o.ColorHintReceiver receiver = (o.ColorHintReceiver) obj;
        impl.e1();
        receiver.onTransact(new setAnswerButtonColorHint.asInterface(icon));
    }

    public InputConnectionCompat1(PathInterpolatorCompatApi21Impl pathInterpolatorCompatApi21Impl) {
        this.asInterface = pathInterpolatorCompatApi21Impl;
    }
}
