/*
 * Two-argument composable action with an empty body. When the composer allows the group to run it
 * does nothing; otherwise it skips to the group end. invoke always returns Unit.
 */
package o;

import kotlin.Unit;

final class HintAction extends ArityLambda implements BinaryBlock {
    public static final HintAction INSTANCE = new HintAction();

    private static void perform(UiComposer composer, int flags) {
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            return;
        }
        composer.skipToGroupEnd();
    }

    HintAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        perform((UiComposer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
