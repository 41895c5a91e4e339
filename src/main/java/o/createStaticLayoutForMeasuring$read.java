/*
 * Two-argument callback bound to a session and an owner; it takes an int and a valueOf and always
 * returns Unit.
 */
package o;

import kotlin.Unit;

final class createStaticLayoutForMeasuring$read extends accessgetBookshelfp implements getBook {
    final setSession session;
    final createStaticLayoutForMeasuring owner;

    createStaticLayoutForMeasuring$read(setSession session, createStaticLayoutForMeasuring owner) {
        super(2);
        this.session = session;
        this.owner = owner;
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        valueOf value = (valueOf) obj2;
        // When the session check on value.read() is false, the owner first receives the index and
        // value and is then passed to onTransact. When the check is true, nothing happens.
        if (!this.session.asBinder().asBinder(value.read())) {
            createStaticLayoutForMeasuring.asBinder(this.owner, intValue, value);
            createStaticLayoutForMeasuring.onTransact(this.owner);
        }
        return Unit.INSTANCE;
    }
}
