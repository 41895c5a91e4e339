/*
 * Wraps a replaceable block that is run against a shared scope object. Measurement measures the
 * single child with the incoming constraints and returns a result built from two of the
 * placeable's values, plus a callback that places the child at the origin. In asBinder, when a
 * static switch is on, the block is either rerun or skipped to obtain an anchor and an enabled
 * flag, and the anchor is passed on only when enabled is true. invalidateLayerBlock hands this
 * object and its block to another helper.
 */
package o;

import kotlin.Unit;

public final class getVirtualChildAt extends setTextMetricsParamsCompat.e1 implements Toolbar, setNavigationOnClickListener {
    private boolean active;
    /**
     * Not final: setBlock can replace it, and both the placement callback and asBinder read the
     * field when they run.
     */
    private getOnPerformSearch<? super setShowDividers, Unit> block;

    @Override
    public final boolean r_() {
        return false;
    }

    public getVirtualChildAt(getOnPerformSearch<? super setShowDividers, Unit> block) {
        this.block = block;
    }

    public final getOnPerformSearch<setShowDividers, Unit> getBlock() {
        // Unchecked cast from the field's wildcard type, so callers receive the block as a
        // function of setShowDividers.
        return (getOnPerformSearch<setShowDividers, Unit>) this.block;
    }

    public final void setBlock(getOnPerformSearch<? super setShowDividers, Unit> block) {
        this.block = block;
    }

    @Override
    public final boolean n_() {
        return this.active;
    }

    public final void invalidateLayerBlock() {
        ensureLogoView.getDefaultImpl((Toolbar) this, this.block);
    }

    @Override
    public final getIcon2 getDefaultImpl(getStringOrNull scope, setViewDrawable measurable, long constraints) {
        // The child is measured once per call with the caller's constraints, and this same
        // placeable is captured by the placement callback.
        final constrain placeable = measurable.getDefaultImpl(constraints);
        return getStringOrNull.asInterface(scope, placeable.MediaBrowserCompatItemReceiver(), placeable.y_(), (getOnPerformSearch) new getVirtualChildAt$getDefaultImpl(placeable, this));
    }

    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ')';
    }

    @Override
    public final void asBinder(setTransitionGroup settransitiongroup) {
        // When this static flag is off, the method does nothing.
        if (setCompoundDrawablesWithIntrinsicBounds.asBinder) {
            ensureCollapseButtonView view = ThemedSpinnerAdapter.asInterface((TintContextWrapper) this, getContentInsetStart.asInterface(2));
            setOverlapAnchor anchor;
            boolean enabled;
            // The block is rerun only when the view reports false here; otherwise the anchor and
            // enabled values are taken straight from the view.
            if (!view.addObserverForBackInvoker()) {
                // Reuse the shared scope, creating it on first use
                if (ListPopupWindow.getDefaultImpl() == null) {
                    ListPopupWindow.asInterface(new setModal());
                } else {
                    setModal existing = ListPopupWindow.getDefaultImpl();
                    accessgetBookshelfViewModel.onTransact(existing);
                    existing.PlaybackStateCompat();
                }
                setModal scope = ListPopupWindow.getDefaultImpl();
                accessgetBookshelfViewModel.onTransact(scope);
                // The scope is filled from the view before the block runs, so the block sees the
                // view's current values.
                scope.e1(view.MediaSessionCompatQueueItem().MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver());
                scope.RemoteActionCompatParcelizer(createConstraints.asBinder(view.onTransact()));
                getDropDownView.asInterface companion = getDropDownView.asInterface;
                getDropDownView current = companion.e1();
                getOnPerformSearch<Object, Unit> readObserver = current != null ? current.MediaBrowserCompatItemReceiver() : null;
                // Both current and previous, along with the saved observer, must be kept because
                // the finally step needs all three to restore the state.
                getDropDownView previous = companion.asBinder(current);
                // Run the block without observing reads, then restore the previous state
                try {
                    this.block.invoke(scope);
                } finally {
                    // Because this runs in finally, the state is restored even if the block
                    // throws; the exception then propagates, and no anchor or enabled value is
                    // read.
                    companion.onTransact(current, previous, readObserver);
                }
                // Both results come from the scope after the block has run, so they reflect
                // whatever the block set on it.
                anchor = scope.MediaSessionCompatToken();
                enabled = scope.MediaBrowserCompatCustomActionResultReceiver();
            } else {
                anchor = view._init_lambda2();
                enabled = view.r8lambdavCwjfXDiSGcirCy4I008VOiJ_lw();
            }
            if (enabled) {
                setViewCompositionStrategy.e1(settransitiongroup, anchor);
            }
        }
    }
}
