/*
 * Passes the tileMode's AudioAttributesImplApi21Parcelizer value to a receiver. The argument must
 * be a setAnswerButtonColorHint.Receiver, or the cast throws ClassCastException.
 */
package o;

public final class ColorHintConsumer implements getExternalCacheDirs.Consumer {
    public final parseTileMode tileMode;

    @Override
    public final void onTransact(Object obj) {
        parseTileMode tileMode;
        tileMode = this.tileMode;
        ((setAnswerButtonColorHint.Receiver) obj).receive(tileMode.AudioAttributesImplApi21Parcelizer);
    }

    public ColorHintConsumer(parseTileMode tileMode) {
        this.tileMode = tileMode;
    }
}
