/*
 * Composable action that draws a divider through Dividers.draw with fixed arguments when
 * shouldExecute allows it. Otherwise it skips the group, and it returns Unit either way.
 */
package o;

import kotlin.Unit;

final class BinderAction implements BinaryBlock {
    public static final BinderAction INSTANCE = new BinderAction();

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
