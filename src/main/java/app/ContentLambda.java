/*
 * Wraps a stored content lambda. When the compose context says to compose, it renders
 * ThemedContents.ThemedContent around an inner lambda built from that content. Otherwise it skips
 * to the end of the group.
 */
package app;

import kotlin.Unit;

public final class ContentLambda implements TwoArgFunction {
    public final TwoArgFunction book;

    public ContentLambda(TwoArgFunction content) {
        this.book = content;
    }

    @Override // app.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        TwoArgFunction content = this.book;
        // Bits of the changed flags decide the choice: for example, 2 gives (2 & 3) == 2, so
        // shouldCompose gets false and 0. An odd value such as 3 passes true and 1.
        if (((ComposeContext) obj).shouldCompose((intValue & 3) != 2, intValue & 1)) {
            ThemedContents.ThemedContent(false, (TwoArgFunction) LambdaFactory.create(463110715, new InnerContent(content), (ComposeContext) obj), (ComposeContext) obj, 48, 1);
        } else {
            ((ComposeContext) obj).skipToEnd();
        }
        return Unit.INSTANCE;
    }
}
