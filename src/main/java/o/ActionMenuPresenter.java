/*
 * Callback that captures one popup, a body and flags. When invoked, it goes back into
 * ActionBarOverlayLayout3's single-popup group through the Unit-returning overload, using the
 * given onNestedPreFling. The Integer argument is ignored, and the captured flags are used
 * instead.
 */
package o;

import kotlin.Unit;

public final class ActionMenuPresenter implements getBook<onNestedPreFling, Integer, Unit> {
    public final getBook<? super onNestedPreFling, ? super Integer, Unit> asBinder;
    public final isShowingPopup<?> asInterface;
    public final int flags;

    public ActionMenuPresenter(isShowingPopup<?> popup, getBook<? super onNestedPreFling, ? super Integer, Unit> book, int i) {
        this.asInterface = popup;
        this.asBinder = book;
        this.flags = i;
    }

    @Override // o.getBook
    public final Unit invoke(onNestedPreFling fling, Integer num) {
        ActionBarOverlayLayout3.onTransact(this.asInterface, this.asBinder, this.flags, fling);
        return Unit.INSTANCE;
    }
}
