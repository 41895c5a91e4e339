/*
 * A composable lambda that renders LibraryActionContent from the captured name, config and two
 * functions. It applies the layout scope to the default modifier and skips rendering when the
 * context allows.
 */
package o;

import kotlin.Unit;

public final class LibraryActionLambda implements TriFunction {
    public final String name;
    public final BookListUiConfig config;
    public final TriFunction first;
    public final TriFunction second;

    public LibraryActionLambda(String str, BookListUiConfig config, TriFunction
            state, TriFunction function) {
        this.name = str;
        this.config = config;
        this.first = state;
        this.second = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = this.name;
        BookListUiConfig config = this.config;
        TriFunction state = this.first;
        TriFunction state2 = this.second;
        LayoutScope scope = (LayoutScope) obj;
        ComposeContext context = (ComposeContext) obj2;
        int intValue = ((Integer) obj3).intValue();
        // If the mask-6 bits are unset, they are derived from the scope: 4 when context reports it
        // changed, 2 when it did not.
        if ((intValue & 6) == 0) {
            intValue |= context.hasChanged(scope) ? 4 : 2;
        }
        // Example: an input of 0 with an unchanged scope gives 2; 2 & 0x13 is 2, not 18, so the
        // first argument is true.
        if (context.shouldRun((intValue & 0x13) != 18, intValue & 1)) {
            LibraryActionContent.render(str, config,
                    ScopeModifiers.apply((UiModifier) UiModifier.DEFAULT, scope),
                    state, state2, context, 0, 0);
        } else {
            context.skip();
        }
        return Unit.INSTANCE;
    }
}
