/*
 * Composable action that reads its flags as a Number, draws a divider with fixed arguments when
 * shouldExecute permits, and otherwise skips to the group end before returning Unit.
 */
package o;

import kotlin.Unit;

final class InterfaceAction implements BinaryBlock {
    public static final InterfaceAction INSTANCE = new InterfaceAction();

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
