/*
 * Node type that returns true from p_ and exposes its private value through IconCompatParcelizer;
 * action and completed have package visibility, so other code in package o can set them.
 */
package o;

import kotlin.Unit;

public final class showOverflowMenu extends setTextMetricsParamsCompat.e1 implements ToolbarExternalSyntheticLambda0, setNavigationOnClickListener {
    getOnPerformSearch<? super setTransitionGroup, Unit> action;
    boolean completed;
    private Object value;

    @Override
    public final boolean p_() {
        return true;
    }

    @Override
    public final void asBinder(setTransitionGroup key) {
        if (!this.completed) {
            throw null;
        }
    }

    @Override
    public final Object IconCompatParcelizer() {
        return this.value;
    }
}
