/*
 * Consumer that hands a receiver the value reached through the captured source's asBinder field,
 * read at call time rather than at construction.
 */
package o;

public final class commitContent implements getExternalCacheDirs.Consumer {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl source;

    public commitContent(PathInterpolatorCompatApi21Impl.getDefaultImpl source) {
        this.source = source;
    }

    @Override
    public final void onTransact(Object obj) {
        // The argument must be a setAnswerButtonColorHint.Receiver; any other non-null type throws
        // ClassCastException.
        PathInterpolatorCompatApi21Impl.getDefaultImpl state = this.source;
        ((setAnswerButtonColorHint.Receiver) obj).accept(state.asBinder.AudioAttributesImplBaseParcelizer);
    }
}
