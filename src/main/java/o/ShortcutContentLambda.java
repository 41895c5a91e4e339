/*
 * A composable content lambda that renders one shortcut with ShortcutRenderer.DEFAULT. It takes a
 * ContentScope, a UiComposer and an int of flags, sets flag bits from whether the scope changed,
 * and either skips the group or renders. It always returns Unit.INSTANCE.
 */
package o;

import kotlin.Unit;

public final class ShortcutContentLambda implements TriFunction {
    public final ShortcutModel shortcut;

    public ShortcutContentLambda(ShortcutModel shortcut) {
        this.shortcut = shortcut;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = ((Integer) obj3).intValue();
        RuntimeChecks.checkParameter(scope, "");
        // When neither bit 2 nor bit 4 is set, it asks the composer whether the scope changed,
        // using changedInstance if bit 8 is set and changed otherwise, then ORs in 4 for a change
        // or 2 for none.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        // shouldRender is passed whether the bits under mask 19 differ from 18; for example, flags
        // 18 give false and flags 22 give true.
        if (!composer.shouldRender((intValue & 19) != 18, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            ShortcutRenderer runner = ShortcutRenderer.DEFAULT;
            UiModifier emptyModifier = (UiModifier) UiModifier.EMPTY;
            UiModifier modifier = AppCompatResources.asInterface(emptyModifier, SliderDimens.getSliderTrackHeight());
            float size = SliderDimens.getDefaultSize();
            ShortcutModel shortcut = this.shortcut;
            // Only bits 2 and 4 of the flags (intValue & 0xe) go to the renderer, combined with
            // ContentScope.FLAGS and a fixed mask.
            runner.render(scope, modifier, false, shortcut, null, null, size, SliderDimens.getDefaultSize(), composer, ContentScope.FLAGS | 0x6d86030 | intValue & 0xe, 36);
        }
        return Unit.INSTANCE;
    }
}
