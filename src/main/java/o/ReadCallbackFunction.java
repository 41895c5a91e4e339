/*
 * Wraps a target as a no-argument function whose invocation reads the target's callback field and
 * returns Unit.
 */
package o;

import kotlin.Unit;

public final class ReadCallbackFunction implements NoArgFunction {
    private ActionTarget target;

    @Override // o.NoArgFunction
    public final Object invoke() {
        TargetCallback callback;
        callback = this.target.callback;
        return Unit.INSTANCE;
    }

    public ReadCallbackFunction(ActionTarget target) {
        this.target = target;
    }
}
