/*
 * Callback bound to one onViewStateRestored. onTransact casts its argument to
 * setAnswerButtonColorHint.e1 and hands it the target's
 * MediaBrowserCompatCustomActionResultReceiver field.
 */
package o;

public final class ReceiverConsumer implements getExternalCacheDirs.e1 {
    public final onViewStateRestored target;

    @Override // o.getExternalCacheDirs.e1
    public final void onTransact(Object obj) {
        ((setAnswerButtonColorHint.e1) obj).getDefaultImpl(this.target.MediaBrowserCompatCustomActionResultReceiver);
    }

    public ReceiverConsumer(onViewStateRestored target) {
        this.target = target;
    }
}
