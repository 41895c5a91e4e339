/*
 * Singleton DecorPadding whose getters return fixed values computed once when the class
 * initializes. They are a duration taken from TouchClock.Companion.nanos(), a left-to-right
 * writing direction and a Flow created with 1.0f, 1.0f.
 */
package o;

final class DrawableUtils implements DecorPadding {
    public static final DrawableUtils INSTANCE = new DrawableUtils();

    static {
        // Reads the companion instance before its static value is fetched below.
        TouchClock.Companion companion = TouchClock.COMPANION;
    }

    /**
     * Evaluated once, after the companion read above, and then returned by every getDurationNanos
     * call.
     */
    private static final long DEFAULT_NANOS = TouchClock.Companion.nanos();
    private static final WritingDirection LAYOUT_DIRECTION = WritingDirection.Ltr;
    private static final Flow FLOW = FlowFactory.create(1.0f, 1.0f);

    private DrawableUtils() {
    }

    @Override
    public final long getDurationNanos() {
        return DEFAULT_NANOS;
    }

    @Override
    public final WritingDirection getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    @Override
    public final Flow getFlow() {
        return FLOW;
    }
}
