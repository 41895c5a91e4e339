/*
 * Holds a value of type S in two holders, both created from the same initial value by
 * AppCompatAutoCompleteTextView.onTransact. Reads and writes go only through secondary: asBinder
 * reads the value back, and setValue stores into it. The tracker overload and onTransact do
 * nothing.
 */
package o;

public final class setScrollIndicators<S> extends create<S> {
    // Created together with the state holder below but never read.
    private final ActionMenuViewMenuBuilderCallback primary;
    private final ActionMenuViewMenuBuilderCallback secondary;

    public setScrollIndicators(S s) {
        super((byte) 0);
        this.secondary = AppCompatAutoCompleteTextView.onTransact(s);
        this.primary = AppCompatAutoCompleteTextView.onTransact(s);
    }

    @Override
    public final S asBinder() {
        // The cast requires the holder to be a shouldApplyFrameworkTintUsingColorFilter; any other
        // holder type throws ClassCastException here.
        return (S) ((shouldApplyFrameworkTintUsingColorFilter) this.secondary).asBinder();
    }

    @Override
    public final void setValue(S s) {
        this.secondary.setValue(s);
    }

    @Override
    public final void asBinder(StateTracker<S> tracker) {
    }

    @Override
    public final void onTransact() {
    }
}
