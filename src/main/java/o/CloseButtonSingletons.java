/*
 * Holds one cached composable lambda that draws the dialog close icon, tinted with the current
 * theme's content color and labelled with the close content description. Callers fetch that shared
 * lambda through the getter.
 */
package o;

import kotlin.Unit;

public final class CloseButtonSingletons {
    public static final CloseButtonSingletons INSTANCE = new CloseButtonSingletons();
    private static TwoArgFunction<UiComposer, Integer, Unit> lambda$547341445 = (TwoArgFunction) LambdaFactory.create(547341445, false, new CloseIconLambda());

    public static Unit closeIconContent(UiComposer composer, int changed) {
        // Draws only when the composer reports work is needed for these change bits; otherwise the
        // whole group is skipped and the earlier output is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconPainter painter = PainterResources.load(AppResources.drawable.ic_dialog_close, composer, 0);
            String description = StringResources.get(UiStrings.string.content_description_close, composer);
            ThemeValues theme = ThemeValues.INSTANCE;
            int stability = ThemeValues.stability;
            IconView.draw(painter, description, null, ThemeValues.current(composer).contentColor(), composer, 8, 4);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }

    public static TwoArgFunction<UiComposer, Integer, Unit> getCloseIconLambda() {
        return lambda$547341445;
    }
}
