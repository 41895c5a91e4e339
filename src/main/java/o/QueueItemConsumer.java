/*
 * Consumer that casts its argument to setAnswerButtonColorHint.Receiver and passes it the holder's
 * asBinder.MediaSessionCompatQueueItem. That value is read at call time, not at construction.
 */
package o;

public final class QueueItemConsumer implements getExternalCacheDirs.Consumer {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl holder;

    public QueueItemConsumer(PathInterpolatorCompatApi21Impl.getDefaultImpl holder) {
        this.holder = holder;
    }

    @Override
    public final void onTransact(Object obj) {
        ((setAnswerButtonColorHint.Receiver) obj).onTransact(this.holder.asBinder.MediaSessionCompatQueueItem);
    }
}
