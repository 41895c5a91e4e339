/*
 * A singleton two-argument function that casts its arguments to ActionHandler and getIcon1, calls
 * handleIcon, and returns Unit.
 */
package o;

import kotlin.Unit;

final class HandleIconAction extends accessgetBookshelfp implements getBook {
    public static final HandleIconAction INSTANCE = new HandleIconAction();

    private static final void invoke$lambda$0(ActionHandler actionHandler, getIcon1 icon) {
        actionHandler.handleIcon(icon);
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        // A null handler passes the cast but throws NullPointerException when the method is
        // called.
        invoke$lambda$0((ActionHandler) obj, (getIcon1) obj2);
        return Unit.INSTANCE;
    }

    HandleIconAction() {
        super(2);
    }
}
