/*
 * Composable action that calls Dividers.draw with fixed arguments when the composer lets the group
 * run, and otherwise skips to the group end. It returns Unit in both cases.
 */
package o;

import kotlin.Unit;

final class AudioAttributesAction implements BinaryBlock {
    public static final AudioAttributesAction INSTANCE = new AudioAttributesAction();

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
