/*
 * Composable action that, when the composer allows the group to run, draws a divider through
 * Dividers.draw with fixed arguments. Otherwise it skips to the group end; it returns Unit either
 * way.
 */
package o;

import kotlin.Unit;

final class TrailingAction implements BinaryBlock {
    public static final TrailingAction INSTANCE = new TrailingAction();

    @Override
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        int intValue = ((Number) second).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Dividers.draw(null, 0.0f, 0L, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
