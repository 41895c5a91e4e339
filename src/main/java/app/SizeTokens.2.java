/*
 * Holds fixed size tokens, computed once in the static initializer: a container height of 40 dp, a
 * fully rounded container shape and an outline width of 1 dp.
 */
package app;

public final class SizeTokens {
    private static final float outlineWidth;
    public static final SizeTokens INSTANCE;
    private static final CornerShape containerShape;
    private static final float containerHeight;

    static {
        SizeTokens instance = new SizeTokens();
        INSTANCE = instance;
        float size = Dimensions.dp(40.0F);
        containerHeight = size;
        CornerShape shape = CornerShape.CornerFull;
        containerShape = shape;
        shape = CornerShape.CornerMedium;
        Dimensions.dp(8.0F);
        Dimensions.dp(20.0F);
        Dimensions.dp(16.0F);
        size = Dimensions.dp(1.0F);
        outlineWidth = size;
        shape = CornerShape.CornerSmall;
        shape = CornerShape.CornerFull;
        shape = CornerShape.CornerMedium;
        Dimensions.dp(16.0F);
    }

    /**
     * Private constructor: the single instance is INSTANCE, and every getter is static.
     */
    private SizeTokens() {}

    public static float getContainerHeight() {
        return containerHeight;
    }

    public static CornerShape getContainerShape() {
        return containerShape;
    }

    public static float getOutlineWidth() {
        return outlineWidth;
    }
}
