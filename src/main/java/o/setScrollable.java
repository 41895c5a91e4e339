/*
 * Action that passes the payload of the stored onViewStateRestored to each object it receives, and
 * each object must be a setAnswerButtonColorHint.Listener.
 */
package o;

public final class setScrollable implements getExternalCacheDirs.Action {
    public final onViewStateRestored source;

    public setScrollable(onViewStateRestored restored) {
        this.source = restored;
    }

    /**
     * The payload is read on each call rather than at construction, so later changes to
     * source.payload are seen.
     */
    @Override
    public final void onTransact(Object obj) {
        ((setAnswerButtonColorHint.Listener) obj).getDefaultImpl(this.source.payload);
    }
}
