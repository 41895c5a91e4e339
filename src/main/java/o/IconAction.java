/*
 * Composable action that checks the flags with shouldExecute and, if allowed, draws a divider via
 * Dividers.draw with fixed arguments. If not, it skips the group; it returns Unit.
 */
package o;

import kotlin.Unit;

final class IconAction implements BinaryBlock {
    public static final IconAction INSTANCE = new IconAction();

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
