/*
 * Composable action that, given a composer and integer flags, draws a divider with fixed arguments
 * if shouldExecute agrees. Otherwise it skips to the group end and returns Unit.
 */
package o;

import kotlin.Unit;

final class DefaultImplAction implements BinaryBlock {
    public static final DefaultImplAction INSTANCE = new DefaultImplAction();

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
