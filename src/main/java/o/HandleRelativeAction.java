/*
 * A singleton two-argument function that hands a getRelativePercent to handleRelative on the
 * ActionHandler passed first, then returns Unit.
 */
package o;

import kotlin.Unit;

final class HandleRelativeAction extends accessgetBookshelfp implements getBook {
    public static final HandleRelativeAction INSTANCE = new HandleRelativeAction();

    private static final void invoke$lambda$0(ActionHandler actionHandler, getRelativePercent percent) {
        actionHandler.handleRelative(percent);
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        // The argument order matters: the handler comes first and the command second, or the casts
        // fail.
        invoke$lambda$0((ActionHandler) obj, (getRelativePercent) obj2);
        return Unit.INSTANCE;
    }

    HandleRelativeAction() {
        super(2);
    }
}
