/*
 * Ties a Disposable's lifetime to attach and detach callbacks. Attaching runs the factory with
 * setFrame's shared instance and keeps the result. Detaching disposes it and forgets it, and
 * abandoning does nothing.
 */
package o;

final class dismissPopupMenus implements getShowDefaultActivity {
    private Disposable current;
    private final getOnPerformSearch<EffectScope, Disposable> factory;

    public dismissPopupMenus(
            getOnPerformSearch<? super EffectScope, ? extends Disposable> getonperformsearch) {
        this.factory = (getOnPerformSearch<EffectScope, Disposable>) getonperformsearch;
    }

    @Override
    public final void onAttached() {
        // A second call before onDetached replaces the stored disposable, and only the latest one
        // is disposed later.
        this.current = this.factory.invoke(setFrame.getInstance());
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onDetached() {
        Disposable value = this.current;
        if (value != null) {
            value.dispose();
        }
        // Clearing the field makes a repeated onDetached a no-op instead of disposing twice.
        this.current = null;
    }
}
