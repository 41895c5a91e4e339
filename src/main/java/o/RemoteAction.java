/*
 * Composable action that casts its two arguments to a composer and int flags, then either draws a
 * divider with fixed arguments or skips the group. It returns Unit.
 */
package o;

import kotlin.Unit;

final class RemoteAction implements BinaryBlock {
    public static final RemoteAction INSTANCE = new RemoteAction();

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
