/*
 * Composable action that draws a divider with fixed arguments if shouldExecute accepts the flags.
 * Otherwise it calls skipToGroupEnd, and it always returns Unit.
 */
package o;

import kotlin.Unit;

final class TransactAction implements BinaryBlock {
    public static final TransactAction INSTANCE = new TransactAction();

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
