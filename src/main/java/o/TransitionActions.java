/*
 * Holds three functions: one stored as enterAction, one stored as exitAction, and a four-argument
 * transition returning Unit. To satisfy addSubMenuItem.onTransact, e1 returns enterAction and
 * asBinder returns exitAction, while getTransition exposes the third function.
 */
package o;

import kotlin.Unit;

public final class TransitionActions implements addSubMenuItem.onTransact {
    private final getOnPerformSearch<Integer, Object> enterAction;
    private final getOnPerformSearch<Integer, Object> exitAction;
    private final emitInternal<setHotspot, Integer, onNestedPreFling, Integer, Unit> transition;

    @Override // o.addSubMenuItem.onTransact
    public final getOnPerformSearch<Integer, Object> e1() {
        return this.enterAction;
    }

    @Override // o.addSubMenuItem.onTransact
    public final getOnPerformSearch<Integer, Object> asBinder() {
        return this.exitAction;
    }

    public final emitInternal<setHotspot, Integer, onNestedPreFling, Integer, Unit> getTransition() {
        return this.transition;
    }

    /**
     * Wildcard parameter types let callers pass functions declared on wider types. The unchecked
     * casts narrow them to the stored types, and because of erasure no check happens at run time.
     */
    public TransitionActions(getOnPerformSearch<? super Integer, ? extends Object> enterAction, getOnPerformSearch<? super Integer, ? extends Object> exitAction, emitInternal<? super setHotspot, ? super Integer, ? super onNestedPreFling, ? super Integer, Unit> transition) {
        this.enterAction = (getOnPerformSearch<Integer, Object>) enterAction;
        this.exitAction = (getOnPerformSearch<Integer, Object>) exitAction;
        this.transition = (emitInternal<setHotspot, Integer, onNestedPreFling, Integer, Unit>) transition;
    }
}
