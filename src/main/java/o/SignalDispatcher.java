/*
 * A transformer built around a target signal; invoking it with a handler scope marks that scope as
 * completed and then reads the scope's handler.
 */
package o;

import kotlin.Unit;

public final class SignalDispatcher implements Transformer {
    public final Signal target;

    @Override // o.Transformer
    public final Object invoke(Object obj) {
        HandlerScope scope = (HandlerScope) obj;
        Checks.requireNonNullArgument(scope, "");
        HandlerScopeImpl scopeImpl = (HandlerScopeImpl) scope;
        scopeImpl.completed = true;
        Transformer<? super Signal, Unit> handler = scopeImpl.handler;
        throw null;
    }

    public SignalDispatcher(Signal target) {
        this.target = target;
    }
}
