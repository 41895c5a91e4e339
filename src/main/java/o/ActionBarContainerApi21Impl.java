/*
 * Singleton exposing one constant, jumpDrawablesToCurrentState.Primary, through getDefaultState.
 * The field is set before the static block runs, because static initializers run in textual order.
 * The block only reads enum constants, which initializes their classes if needed.
 */
package o;

public final class ActionBarContainerApi21Impl {
    public static final ActionBarContainerApi21Impl INSTANCE = new ActionBarContainerApi21Impl();

    private static final jumpDrawablesToCurrentState defaultState = jumpDrawablesToCurrentState.Primary;

    static {
        invalidateOutline cornerFull = invalidateOutline.CornerFull;
        jumpDrawablesToCurrentState primary = jumpDrawablesToCurrentState.Primary;
        invalidateOutline cornerFull2 = invalidateOutline.CornerFull;
        jumpDrawablesToCurrentState secondaryContainer = jumpDrawablesToCurrentState.SecondaryContainer;
        invalidateOutline cornerFull3 = invalidateOutline.CornerFull;
    }

    private ActionBarContainerApi21Impl() {
    }

    public static jumpDrawablesToCurrentState getDefaultState() {
        return defaultState;
    }
}
