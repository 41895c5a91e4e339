/*
 * A singleton two-argument function that delivers an access100 command to onAccess on the handler
 * and returns Unit.
 */
package o;

import kotlin.Unit;

final class OnAccessAction extends accessgetBookshelfp implements getBook {
    public static final OnAccessAction INSTANCE = new OnAccessAction();

    private static final void invoke$lambda$0(ActionHandler actionHandler, access100 access) {
        actionHandler.onAccess(access);
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        // The order of the casts fixes which argument must be the handler.
        invoke$lambda$0((ActionHandler) obj, (access100) obj2);
        return Unit.INSTANCE;
    }

    OnAccessAction() {
        super(2);
    }
}
