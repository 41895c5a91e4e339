/*
 * setTrackResource that answers only for the key of its current setTrackTintMode delegate.
 * setDelegate swaps that delegate and with it the accepted key. getDefaultImpl tests a key, and
 * onTransact returns the delegate's asInterface value.
 */
package o;

public final class SingleEntryMap extends setTrackResource {
    private setTrackTintMode<?> delegate;

    public SingleEntryMap(setTrackTintMode<?> delegate) {
        super(null);
        this.delegate = delegate;
    }

    public final void setDelegate(setTrackTintMode<?> delegate) {
        this.delegate = delegate;
    }

    @Override // o.setTrackResource
    public final <T> T onTransact(ResourceKey<T> key) {
        // Compared by reference, so a different key object never matches, even one built from the
        // same config.
        if (key != this.delegate.onTransact()) {
            SearchView6.getDefaultImpl("Check failed.");
        }
        return (T) this.delegate.asInterface();
    }

    @Override // o.setTrackResource
    public final boolean getDefaultImpl(ResourceKey<?> key) {
        return key == this.delegate.onTransact();
    }
}
