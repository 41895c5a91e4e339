/*
 * Consumer that forwards a holder's value to each received object, cast to
 * setAnswerButtonColorHint.Receiver. The value is read at delivery time, so later changes to the
 * holder reach later receivers.
 */
package o;

public final class getLinkUri implements getExternalCacheDirs.Consumer {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl getDefaultImpl;

    @Override
    public final void onTransact(Object obj) {
        ((setAnswerButtonColorHint.Receiver) obj).asBinder(this.getDefaultImpl.value);
    }

    public getLinkUri(PathInterpolatorCompatApi21Impl.getDefaultImpl holder) {
        this.getDefaultImpl = holder;
    }
}
