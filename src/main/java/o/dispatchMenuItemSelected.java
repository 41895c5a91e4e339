/*
 * Function object that casts its argument to setTransitionGroup, applies
 * setViewCompositionStrategy.onTransact to it with calculateHorizontalPadding.asBinder(), and
 * returns Unit.
 */
package o;

import kotlin.Unit;

public final class dispatchMenuItemSelected implements getOnPerformSearch {
    @Override
    public final Object invoke(Object obj) {
        setTransitionGroup group = (setTransitionGroup) obj;
        calculateHorizontalPadding.getDefaultImpl companion = calculateHorizontalPadding.onTransact;
        setViewCompositionStrategy.onTransact(group, calculateHorizontalPadding.asBinder());
        return Unit.INSTANCE;
    }
}
