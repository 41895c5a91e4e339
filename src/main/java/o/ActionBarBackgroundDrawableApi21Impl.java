/*
 * Holds two size constants computed once during class initialization and exposed through static
 * getters. The static initializer reads a series of constants from jumpDrawablesToCurrentState,
 * invalidateOutline and setTabContainer. It also calls access1400.e1 with several float arguments
 * before and between the two stored results. If any of these calls throws, initialization fails
 * with ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError.
 */
package o;

public final class ActionBarBackgroundDrawableApi21Impl {
    public static final ActionBarBackgroundDrawableApi21Impl INSTANCE = new ActionBarBackgroundDrawableApi21Impl();

    /**
     * Assigned exactly once in the static block, from access1400.e1(24.0f); being final, it cannot
     * change afterwards.
     */
    private static final float defaultSize;

    /**
     * Also assigned from access1400.e1(24.0f), in its own separate call.
     */
    private static final float largeSize;

    static {
        jumpDrawablesToCurrentState primary = jumpDrawablesToCurrentState.Primary;
        setTabContainer tabContainer = setTabContainer.getDefaultImpl;
        // Reading an enum constant initializes its class first if that has not happened yet, so
        // these lines fix the order in which those classes initialize.
        access1400.e1(40.0f);
        invalidateOutline cornerFull = invalidateOutline.CornerFull;
        invalidateOutline cornerMedium = invalidateOutline.CornerMedium;
        jumpDrawablesToCurrentState onSurface = jumpDrawablesToCurrentState.OnSurface;
        setTabContainer tabContainer2 = setTabContainer.getDefaultImpl;
        jumpDrawablesToCurrentState onSurfaceVariant = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant2 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        setTabContainer tabContainer3 = setTabContainer.getDefaultImpl;
        jumpDrawablesToCurrentState onPrimary = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary2 = jumpDrawablesToCurrentState.OnPrimary;
        setTabContainer tabContainer4 = setTabContainer.getDefaultImpl;
        jumpDrawablesToCurrentState onPrimary3 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary4 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary5 = jumpDrawablesToCurrentState.OnPrimary;
        access1400.e1(8.0f);
        access1400.e1(20.0f);
        jumpDrawablesToCurrentState onPrimary6 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary7 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onSurfaceVariant3 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        // Both sizes use the same argument, 24.0f, so the getters return equal values unless
        // access1400.e1 answers differently for the same input.
        defaultSize = access1400.e1(24.0f);
        setTabContainer tabContainer5 = setTabContainer.getDefaultImpl;
        invalidateOutline cornerSmall = invalidateOutline.CornerSmall;
        jumpDrawablesToCurrentState onPrimary8 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary9 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState primary2 = jumpDrawablesToCurrentState.Primary;
        invalidateOutline cornerFull2 = invalidateOutline.CornerFull;
        invalidateOutline cornerMedium2 = invalidateOutline.CornerMedium;
        jumpDrawablesToCurrentState onPrimary10 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary11 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary12 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary13 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary14 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary15 = jumpDrawablesToCurrentState.OnPrimary;
        jumpDrawablesToCurrentState onPrimary16 = jumpDrawablesToCurrentState.OnPrimary;
        // Changing one size means changing its own call here; the two fields share no computed
        // value.
        largeSize = access1400.e1(24.0f);
        jumpDrawablesToCurrentState surfaceContainer = jumpDrawablesToCurrentState.SurfaceContainer;
        jumpDrawablesToCurrentState onSurfaceVariant4 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant5 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant6 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant7 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant8 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant9 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurfaceVariant10 = jumpDrawablesToCurrentState.OnSurfaceVariant;
    }

    /**
     * Private constructor, so INSTANCE is the only instance; every other member is static.
     */
    private ActionBarBackgroundDrawableApi21Impl() {
    }

    /**
     * Returns the cached value with no conversion per call.
     */
    public static float getDefaultSize() {
        return defaultSize;
    }

    public static float getLargeSize() {
        return largeSize;
    }
}
