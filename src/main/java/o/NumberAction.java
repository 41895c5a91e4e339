/*
 * A singleton two-argument function that casts its arguments to ActionHandler and Number, then
 * returns Unit without calling the handler. The casts still reject wrong types.
 */
package o;

import kotlin.Unit;

final class NumberAction extends accessgetBookshelfp implements getBook {
    public static final NumberAction INSTANCE = new NumberAction();

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        ActionHandler actionHandler = (ActionHandler) obj;
        Number number = (Number) obj2;
        return Unit.INSTANCE;
    }

    NumberAction() {
        super(2);
    }
}
