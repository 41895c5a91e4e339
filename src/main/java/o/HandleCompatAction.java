/*
 * A singleton two-argument function that forwards a setTextMetricsParamsCompat argument to
 * handleCompat on the given ActionHandler and then returns Unit.
 */
package o;

import kotlin.Unit;

final class HandleCompatAction extends accessgetBookshelfp implements getBook {
    public static final HandleCompatAction INSTANCE = new HandleCompatAction();

    private static final void invoke$lambda$0(ActionHandler actionHandler, setTextMetricsParamsCompat params) {
        actionHandler.handleCompat(params);
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the call, so a mismatched argument fails with ClassCastException.
        invoke$lambda$0((ActionHandler) obj, (setTextMetricsParamsCompat) obj2);
        return Unit.INSTANCE;
    }

    HandleCompatAction() {
        super(2);
    }
}
