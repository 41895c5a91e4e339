/*
 * Adapts a plain function taking a Throwable into a ThrowableHandler that forwards each throwable
 * to it.
 */
package o;

import kotlin.Unit;

final class ThrowableCallback extends ThrowableHandler {

    private final UnaryFunction<Throwable, Unit> handler;

    public ThrowableCallback(UnaryFunction<? super Throwable,Unit> handler) {
        // The unchecked cast lets a function over any supertype of Throwable be stored and invoked
        // as one taking Throwable.
        this.handler = (UnaryFunction<Throwable, Unit>) handler;
    }

    @Override
    public final void handle(final Throwable th) {
        handler.invoke(th);
    }

    @Override
    public final boolean handlesCancelling() {
        return false;
    }
}
