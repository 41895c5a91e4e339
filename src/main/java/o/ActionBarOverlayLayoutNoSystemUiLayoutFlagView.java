/*
 * Callback that captures a popup array, a body and flags. When invoked with an onNestedPreFling,
 * it runs ActionBarOverlayLayout3's array group again through the Unit-returning overload. The
 * Integer argument is ignored, so the captured flags are always the ones passed along.
 */
package o;

import kotlin.Unit;

public final class ActionBarOverlayLayoutNoSystemUiLayoutFlagView implements getBook<onNestedPreFling, Integer, Unit> {
    public final getBook<? super onNestedPreFling, ? super Integer, Unit> getDefaultImpl;
    public final int asBinder;
    public final isShowingPopup<?>[] asInterface;

    public ActionBarOverlayLayoutNoSystemUiLayoutFlagView(isShowingPopup<?>[] popups, getBook<? super onNestedPreFling, ? super Integer, Unit> book, int i) {
        this.asInterface = popups;
        this.getDefaultImpl = book;
        this.asBinder = i;
    }

    @Override // o.getBook
    public final Unit invoke(onNestedPreFling fling, Integer num) {
        ActionBarOverlayLayout3.asBinder(this.asInterface, this.getDefaultImpl, this.asBinder, fling);
        return Unit.INSTANCE;
    }
}
