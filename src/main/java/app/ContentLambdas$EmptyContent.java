/*
 * Two-argument lambda singleton that either returns at once or calls skipGroup, depending on the
 * composer's check of its int flag argument.
 */
package app;

import kotlin.Unit;

final class ContentLambdas$EmptyContent extends ArityLambda implements BinaryFunction {
    public static final ContentLambdas$EmptyContent INSTANCE = new ContentLambdas$EmptyContent();

    ContentLambdas$EmptyContent() {
        super(2);
    }

    private static void invokeImpl(UiComposer composer, int flags) {
        // A true result from check means nothing further is done here.
        if (composer.check((flags & 3) != 2, (flags & 1))) {
            return;
        }
        composer.skipGroup();
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casting p2 through Number lets any boxed numeric value be accepted as the flag word.
        invokeImpl((UiComposer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
