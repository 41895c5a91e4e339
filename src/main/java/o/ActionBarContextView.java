/*
 * Stateless holder of style constants: two colors, a spacing, a height, a container color and a
 * title style. Each is set once during class initialization and returned by a static getter.
 */
package o;

public final class ActionBarContextView {
    public static final ActionBarContextView INSTANCE = new ActionBarContextView();

    /**
     * Initialized inline, so it is set before the static block below runs.
     */
    private static final jumpDrawablesToCurrentState primaryColor = jumpDrawablesToCurrentState.Primary;

    /**
     * Computed inline from 3.0f. The static block calls access1400.e1(3.0f) again for
     * onForwardingStarted.onTransact, so the field and that call each get their own result.
     */
    private static final float spacing = access1400.e1(3.0f);

    /**
     * Final fields without inline values must be assigned exactly once in the static block; the
     * compiler rejects any path that leaves one unset.
     */
    private static final jumpDrawablesToCurrentState surfaceColor;

    private static final float height;

    private static final jumpDrawablesToCurrentState containerColor;

    private static final addActionBarHideOffset titleStyle;

    static {
        onForwardingStarted.onTransact(access1400.e1(3.0f));
        surfaceColor = jumpDrawablesToCurrentState.Surface;
        setTabContainer tabContainer = setTabContainer.getDefaultImpl;
        // The getter returns the result of access1400.e1(48.0f), not the raw 48.0f.
        height = access1400.e1(48.0f);
        invalidateOutline cornerNone = invalidateOutline.CornerNone;
        jumpDrawablesToCurrentState primary = jumpDrawablesToCurrentState.Primary;
        jumpDrawablesToCurrentState primary2 = jumpDrawablesToCurrentState.Primary;
        jumpDrawablesToCurrentState primary3 = jumpDrawablesToCurrentState.Primary;
        jumpDrawablesToCurrentState primary4 = jumpDrawablesToCurrentState.Primary;
        access1400.e1(64.0f);
        access1400.e1(24.0f);
        jumpDrawablesToCurrentState onSurface = jumpDrawablesToCurrentState.OnSurface;
        jumpDrawablesToCurrentState onSurface2 = jumpDrawablesToCurrentState.OnSurface;
        jumpDrawablesToCurrentState onSurfaceVariant = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurface3 = jumpDrawablesToCurrentState.OnSurface;
        jumpDrawablesToCurrentState primary5 = jumpDrawablesToCurrentState.Primary;
        jumpDrawablesToCurrentState primary6 = jumpDrawablesToCurrentState.Primary;
        // containerColor and primaryColor both end up as jumpDrawablesToCurrentState.Primary, so
        // their getters return the same constant.
        containerColor = jumpDrawablesToCurrentState.Primary;
        jumpDrawablesToCurrentState primary7 = jumpDrawablesToCurrentState.Primary;
        jumpDrawablesToCurrentState onSurface4 = jumpDrawablesToCurrentState.OnSurface;
        jumpDrawablesToCurrentState onSurface5 = jumpDrawablesToCurrentState.OnSurface;
        jumpDrawablesToCurrentState onSurfaceVariant2 = jumpDrawablesToCurrentState.OnSurfaceVariant;
        jumpDrawablesToCurrentState onSurface6 = jumpDrawablesToCurrentState.OnSurface;
        // If any earlier call in the block throws, this field is never set and the class fails
        // with ExceptionInInitializerError.
        titleStyle = addActionBarHideOffset.TitleSmall;
    }

    private ActionBarContextView() {
    }

    public static jumpDrawablesToCurrentState getPrimaryColor() {
        return primaryColor;
    }

    public static float getSpacing() {
        return spacing;
    }

    public static jumpDrawablesToCurrentState getSurfaceColor() {
        return surfaceColor;
    }

    public static float getHeight() {
        return height;
    }

    public static jumpDrawablesToCurrentState getContainerColor() {
        return containerColor;
    }

    public static addActionBarHideOffset getTitleStyle() {
        return titleStyle;
    }
}
