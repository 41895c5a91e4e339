/*
 * Holds a default size of 30 converted through Dimensions.of, and appends a vertical or horizontal
 * layout modifier to a given modifier.
 */
package app;

public final class OrientationSizes {
    private static final float DEFAULT_SIZE = Dimensions.of(30.0f);

    public static final float getDefaultSize() {
        return DEFAULT_SIZE;
    }

    public static final UiModifier applyOrientation(UiModifier modifier, LayoutOrientation orientation) {
        // Any orientation other than Vertical, including null, gets the horizontal layout.
        return modifier.combine(orientation == LayoutOrientation.Vertical ? ModifierFactory.create(UiModifier.NONE, VerticalLayout.DEFAULT) : ModifierFactory.create(UiModifier.NONE, HorizontalLayout.DEFAULT));
    }
}
