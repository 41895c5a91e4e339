/*
 * Composable action that, given a composer and flags, draws a divider with fixed arguments when
 * shouldExecute allows it. Otherwise it skips the group; it returns Unit.
 */
package o;

import kotlin.Unit;

final class WriteAction implements BinaryBlock {
    public static final WriteAction INSTANCE = new WriteAction();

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
