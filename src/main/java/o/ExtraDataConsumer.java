/*
 * Consumer that holds one NotificationCompatCallStyleApi23Impl and passes it to any
 * setAnswerButtonColorHint.Receiver it is given; arguments of other types fail the cast.
 */
package o;

public final class ExtraDataConsumer
implements getExternalCacheDirs.Consumer {
    public final NotificationCompatCallStyleApi23Impl target;

    public ExtraDataConsumer(NotificationCompatCallStyleApi23Impl target) {
        this.target = target;
    }

    @Override
    public final void onTransact(Object object) {
        setAnswerButtonColorHint.Receiver receiver = (setAnswerButtonColorHint.Receiver)object;
        receiver.receive(this.target);
    }
}
