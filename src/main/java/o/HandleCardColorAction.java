/*
 * A singleton two-argument function that passes a getCardBackgroundColor to the handler's
 * handleCardColor and returns Unit for the caller.
 */
package o;

import kotlin.Unit;

final class HandleCardColorAction extends accessgetBookshelfp implements getBook {
    public static final HandleCardColorAction INSTANCE = new HandleCardColorAction();

    private static final void invoke$lambda$0(ActionHandler actionHandler, getCardBackgroundColor color) {
        actionHandler.handleCardColor(color);
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument passes the cast, so handleCardColor receives null.
        invoke$lambda$0((ActionHandler) obj, (getCardBackgroundColor) obj2);
        return Unit.INSTANCE;
    }

    HandleCardColorAction() {
        super(2);
    }
}
