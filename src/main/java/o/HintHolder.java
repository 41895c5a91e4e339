/*
 * Holds a single composable wrapper around HintAction, created once at class load and returned by
 * every call to getAction.
 */
package o;

import kotlin.Unit;

public final class HintHolder {
    public static final HintHolder INSTANCE = new HintHolder();
    private static BinaryBlock<UiComposer, Integer, Unit> action = (BinaryBlock) ComposableLambdas.create(-1759434350, false, HintAction.INSTANCE);

    public static BinaryBlock<UiComposer, Integer, Unit> getAction() {
        return action;
    }
}
