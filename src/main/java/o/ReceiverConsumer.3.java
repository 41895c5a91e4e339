/*
 * Consumer that delivers the target's AudioAttributesCompatParcelizer value to each receiver it
 * accepts.
 */
package o;

public final class ReceiverConsumer implements getExternalCacheDirs.Consumer {
    public final onViewStateRestored target;

    public ReceiverConsumer(onViewStateRestored target) {
        this.target = target;
    }

    /**
     * obj must be a setAnswerButtonColorHint.Receiver; the field is read at call time, not
     * captured at construction.
     */
    @Override
    public final void accept(Object obj) {
        onViewStateRestored target = this.target;
        ((setAnswerButtonColorHint.Receiver) obj).onTransact(target.AudioAttributesCompatParcelizer);
    }
}
