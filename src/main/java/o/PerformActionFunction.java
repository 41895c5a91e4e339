/*
 * Captures a target, an animated flag and a count, so that a later no-argument call runs
 * ActionTarget.perform with exactly those values and returns Unit.
 */
package o;

import kotlin.Unit;

public final class PerformActionFunction implements NoArgFunction {
    private ActionTarget target;
    private boolean animated;
    private int count;

    @Override // o.NoArgFunction
    public final Object invoke() {
        ActionTarget.perform(target, animated, count);
        return Unit.INSTANCE;
    }

    public PerformActionFunction(ActionTarget target, boolean animated, int count) {
        this.target = target;
        this.animated = animated;
        this.count = count;
    }
}
