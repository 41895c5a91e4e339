/*
 * Casts its argument to setAnswerButtonColorHint.e1 and calls getDefaultImpl with a field of
 * state, read on each call.
 */
package o;

public final class setDrawingOrder implements getExternalCacheDirs.e1 {
    public final onViewStateRestored state;

    public setDrawingOrder(onViewStateRestored state) {
        this.state = state;
    }

    @Override
    public final void onTransact(Object obj) {
        ((setAnswerButtonColorHint.e1) obj).getDefaultImpl(this.state.r8lambda7aWCLmlNPTirEoC8eOYg0rEvmus);
    }
}
