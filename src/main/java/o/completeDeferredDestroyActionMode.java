/*
 * Builds padding values and padding modifiers. A padding value is a WindowDecorActionBar2 holding
 * start, top, end and bottom. Each modifier method chains a doShow or WindowDecorActionBar3
 * element onto the given modifier through getDefaultImpl and attaches an inspector lambda that,
 * when run with a session, adds named padding arguments to session.asBinder.properties. The two
 * direction helpers call opposite side accessors for the same direction.
 */
package o;

import kotlin.Unit;

public final class completeDeferredDestroyActionMode {
    private static onWindowVisibilityChanged onTransact(float horizontal, float vertical) {
        // Horizontal fills start and end, and vertical fills top and bottom.
        return (onWindowVisibilityChanged) new WindowDecorActionBar2(horizontal, vertical, horizontal, vertical, (byte) 0);
    }

    public static final setTextMetricsParamsCompat asBinder(setTextMetricsParamsCompat modifier, float horizontal, float vertical) {
        // The inspector records the two values under the names horizontal and vertical.
        getOnPerformSearch inspector = (getOnPerformSearch<newSessionInternal, Unit>) session -> asInterface(horizontal, vertical, session);
        return modifier.getDefaultImpl((setTextMetricsParamsCompat) new doShow(horizontal, vertical, horizontal, vertical, inspector));
    }

    /**
     * Bit 1 resets horizontal and bit 2 resets vertical to access1400.of(0.0f); for example, mask
     * 3 discards both given values.
     */
    public static setTextMetricsParamsCompat asBinder(setTextMetricsParamsCompat modifier, float horizontal, float vertical, int mask) {
        if ((mask & 1) != 0) {
            horizontal = access1400.of(0.0f);
        }
        if ((mask & 2) != 0) {
            vertical = access1400.of(0.0f);
        }
        return asBinder(modifier, horizontal, vertical);
    }

    /**
     * Mirror of asBinder(padding, direction) below: for Ltr this calls padding.asBinder, otherwise
     * padding.onTransact.
     */
    public static final float onTransact(onWindowVisibilityChanged padding, getRelativePercent direction) {
        return direction == getRelativePercent.Ltr ? padding.asBinder(direction) : padding.onTransact(direction);
    }

    public static final setTextMetricsParamsCompat asBinder(setTextMetricsParamsCompat modifier, float all) {
        // This inspector only calls access1400.asBinder(all) and discards the result, so it adds
        // no properties to the session.
        getOnPerformSearch inspector = (getOnPerformSearch<newSessionInternal, Unit>) session -> onTransact(all);
        return modifier.getDefaultImpl((setTextMetricsParamsCompat) new doShow(all, all, all, all, inspector));
    }

    /**
     * Only top and bottom are set, while start and end are zero.
     */
    public static onWindowVisibilityChanged symmetric(float top, float bottom) {
        return asBinder(access1400.of(0.0f), top, access1400.of(0.0f), bottom);
    }

    /**
     * Builds a padding value with all four sides zero.
     */
    public static onWindowVisibilityChanged getDefaultImpl() {
        return onTransact(access1400.of(0.0f), access1400.of(0.0f));
    }

    /**
     * Takes a prebuilt padding value, and the inspector records it whole under paddingValues.
     */
    public static final setTextMetricsParamsCompat asInterface(setTextMetricsParamsCompat modifier, onWindowVisibilityChanged padding) {
        getOnPerformSearch inspector = (getOnPerformSearch<newSessionInternal, Unit>) session -> asInterface(padding, session);
        return modifier.getDefaultImpl((setTextMetricsParamsCompat) new WindowDecorActionBar3(padding, inspector));
    }

    public static final setTextMetricsParamsCompat asBinder(setTextMetricsParamsCompat modifier, float start, float top, float end, float bottom) {
        getOnPerformSearch inspector = (getOnPerformSearch<newSessionInternal, Unit>) session -> asInterface(start, top, end, bottom, session);
        return modifier.getDefaultImpl((setTextMetricsParamsCompat) new doShow(start, top, end, bottom, inspector));
    }

    public static final float asBinder(onWindowVisibilityChanged padding, getRelativePercent direction) {
        return direction == getRelativePercent.Ltr ? padding.onTransact(direction) : padding.asBinder(direction);
    }

    /**
     * Only start is set, while top, end and bottom are zero.
     */
    public static setTextMetricsParamsCompat paddingAll(setTextMetricsParamsCompat modifier, float start) {
        return asBinder(modifier, start, access1400.of(0.0f), access1400.of(0.0f), access1400.of(0.0f));
    }

    public static final onWindowVisibilityChanged asInterface(float all) {
        return (onWindowVisibilityChanged) new WindowDecorActionBar2(all, all, all, all, (byte) 0);
    }

    public static final onWindowVisibilityChanged asBinder(float start, float top, float end, float bottom) {
        return (onWindowVisibilityChanged) new WindowDecorActionBar2(start, top, end, bottom, (byte) 0);
    }

    private static final Unit onTransact(float all) {
        access1400.asBinder(all);
        return Unit.INSTANCE;
    }

    /**
     * Adds properties in the order horizontal, then vertical.
     */
    private static final Unit asInterface(float horizontal, float vertical, newSessionInternal session) {
        getComponentName info = session.asBinder;
        access1400 horizontalValue = access1400.asBinder(horizontal);
        info.properties.add(new getBinder("horizontal", horizontalValue));
        getComponentName info2 = session.asBinder;
        access1400 verticalValue = access1400.asBinder(vertical);
        info2.properties.add(new getBinder("vertical", verticalValue));
        return Unit.INSTANCE;
    }

    /**
     * Adds properties in the order start, top, end, bottom, matching the constructor argument
     * order.
     */
    private static final Unit asInterface(float start, float top, float end, float bottom, newSessionInternal session) {
        getComponentName info = session.asBinder;
        access1400 startValue = access1400.asBinder(start);
        info.properties.add(new getBinder("start", startValue));
        getComponentName info2 = session.asBinder;
        access1400 topValue = access1400.asBinder(top);
        info2.properties.add(new getBinder("top", topValue));
        getComponentName info3 = session.asBinder;
        access1400 endValue = access1400.asBinder(end);
        info3.properties.add(new getBinder("end", endValue));
        getComponentName info4 = session.asBinder;
        access1400 bottomValue = access1400.asBinder(bottom);
        info4.properties.add(new getBinder("bottom", bottomValue));
        return Unit.INSTANCE;
    }

    private static final Unit asInterface(onWindowVisibilityChanged padding, newSessionInternal session) {
        session.asBinder.properties.add(new getBinder("paddingValues", padding));
        return Unit.INSTANCE;
    }
}
