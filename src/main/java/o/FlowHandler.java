/*
 * A singleton two-argument function that casts its arguments to ActionHandler and Flow, calls
 * handleFlow, and returns Unit.
 */
package o;

import kotlin.Unit;

final class FlowHandler extends accessgetBookshelfp implements getBook {
    public static final FlowHandler INSTANCE = new FlowHandler();

    private static final void invoke$lambda$0(ActionHandler actionHandler, Flow flow) {
        actionHandler.handleFlow(flow);
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of the wrong type throw ClassCastException here, before any handler code runs.
        invoke$lambda$0((ActionHandler) obj, (Flow) obj2);
        return Unit.INSTANCE;
    }

    FlowHandler() {
        super(2);
    }
}
