/*
 * Passes stopScrollersInternal callbacks on to the owning considerReleasingGlowsOnScroll. Most
 * callbacks wrap the owner and their arguments in a BookListUiConfig task and hand it to
 * considerReleasingGlowsOnScroll.asBinder. That method posts task.invoke() to the owner's
 * main-looper handler, so the work runs later on that thread, in order with the owner's state
 * rebuilds. getDefaultImpl(addItemDecoration) is the exception and answers at once from the
 * owner's ensureLeftGlow field. The owner builds a fresh instance each time it builds a
 * resetFocusInfo.
 */
package o;

public final class considerReleasingGlowsOnScroll$getDefaultImpl implements stopScrollersInternal {
    private considerReleasingGlowsOnScroll getDefaultImpl;

    considerReleasingGlowsOnScroll$getDefaultImpl(considerReleasingGlowsOnScroll considerreleasingglowsonscroll) {
        this.getDefaultImpl = considerreleasingglowsonscroll;
    }

    @Override
    public final void onTransact(final addItemDecoration additemdecoration) {
        accessgetBookshelfViewModel.onTransact((Object) additemdecoration, "");
        considerReleasingGlowsOnScroll considerreleasingglowsonscroll = this.getDefaultImpl;
        considerReleasingGlowsOnScroll.asBinder(considerreleasingglowsonscroll, new defaultOnMeasure(considerreleasingglowsonscroll, additemdecoration));
    }

    @Override
    public final void asInterface(addItemDecoration additemdecoration) {
        accessgetBookshelfViewModel.onTransact((Object) additemdecoration, "");
        // The time is taken when the callback fires, so a wait in the handler queue does not shift
        // it.
        long currentTimeMillis = System.currentTimeMillis();
        considerReleasingGlowsOnScroll considerreleasingglowsonscroll = this.getDefaultImpl;
        considerReleasingGlowsOnScroll.asBinder(considerreleasingglowsonscroll, new dispatchPendingImportantForAccessibilityChanges(this, considerreleasingglowsonscroll, additemdecoration, currentTimeMillis));
    }

    @Override
    public final void getDefaultImpl() {
        considerReleasingGlowsOnScroll considerreleasingglowsonscroll = this.getDefaultImpl;
        considerReleasingGlowsOnScroll.asBinder(considerreleasingglowsonscroll, new dispatchChildDetached(considerreleasingglowsonscroll));
    }

    @Override
    public final void onTransact(boolean z, int i) {
        considerReleasingGlowsOnScroll considerreleasingglowsonscroll = this.getDefaultImpl;
        considerReleasingGlowsOnScroll.asBinder(considerreleasingglowsonscroll, new dispatchChildAttached(considerreleasingglowsonscroll, z, i));
    }

    @Override
    public final recoverFocusFromState getDefaultImpl(addItemDecoration additemdecoration) {
        accessgetBookshelfViewModel.onTransact((Object) additemdecoration, "");
        ensureLeftGlow ensureleftglow = this.getDefaultImpl.asBinder;
        // When the owner's field is null, no item is resolved and null is returned at once.
        if (ensureleftglow != null) {
            return ensureleftglow.resolveItem(additemdecoration);
        }
        return null;
    }
}
