/*
 * Works out how far the content rectangle must shift on each axis to sit inside its container,
 * optionally with extra over-pan room. computePan reads the viewport from the BaseManager provider
 * on each call. Content larger than the container may range from container minus content up to 0,
 * while smaller content stays within the spare space or is pinned by the alignment gravity.
 * getCorrection packs both axes' offsets into one shared point, and computeStatus reports one
 * axis's bounds and position as integers.
 */
package app;

public final class PanManager extends BaseManager {
    private static final Logger LOG;
    private final ZoomEngine engine;
    /**
     * When false, this axis gets no over-pan margin in computePan; clamping to the exact bounds
     * still applies.
     */
    public boolean horizontalEnabled;
    public boolean verticalEnabled;
    public boolean horizontalPanEnabled;
    public boolean verticalPanEnabled;
    public int alignment;
    public OverPanProvider overPanProvider;
    /**
     * Reused on every getCorrection call, so callers get the same object each time and must copy
     * it to keep a value.
     */
    private final PointValue correction;

    public PanManager(ZoomEngine engine, ValueProvider<ViewportState> provider) {
        super(provider);
        Checks.checkNotNull(engine, "");
        Checks.checkNotNull(provider, "");
        this.engine = engine;
        this.horizontalEnabled = true;
        this.verticalEnabled = true;
        this.horizontalPanEnabled = true;
        this.verticalPanEnabled = true;
        // Gravity.TOP | Gravity.LEFT
        this.alignment = 51;
        this.overPanProvider = OverPanProvider.DEFAULT;
        this.correction = new PointValue((byte) 0);
    }

    /**
     * Fills status for one axis, truncating the float rectangle to ints and using the correction
     * without over-pan.
     */
    public final void computeStatus(boolean horizontal, Status status) {
        Checks.checkNotNull(status, "");
        int position = (int) (horizontal ? getViewport().contentRect.left : getViewport().contentRect.top);
        int containerSize = (int) (horizontal ? getViewport().containerWidth : getViewport().containerHeight);
        int contentSize = horizontal ? (int) getViewport().contentRect.width() : (int) getViewport().contentRect.height();
        int correction = (int) computePan(horizontal, false);
        int gravity = horizontal ? Alignment.getHorizontalGravity(this.alignment) : Alignment.getVerticalGravity(this.alignment);
        // Larger content may move back by its excess: content 1500 in a container of 1000 gives
        // min -500 and max 0.
        if (contentSize > containerSize) {
            status.minValue = -(contentSize - containerSize);
            status.maxValue = 0;
        } else if (Alignment.isNone(gravity)) {
            status.minValue = 0;
            status.maxValue = containerSize - contentSize;
        } else {
            status.minValue = position + correction;
            status.maxValue = status.minValue;
        }
        status.currentValue = position;
        status.needsCorrection = correction != 0;
    }

    public final PointValue getCorrection() {
        PointValue point = this.correction;
        Float x = Float.valueOf(computePan(true, false));
        Float y = Float.valueOf(computePan(false, false));
        Checks.checkNotNull(x, "");
        Checks.checkNotNull(y, "");
        point.x = x.floatValue();
        point.y = y.floatValue();
        return this.correction;
    }

    /**
     * Returns the amount to add to the current start so that it lands in the allowed range,
     * widened by over-pan on both sides; 0 when the start is already inside.
     */
    public final float computePan(boolean horizontal, boolean allowOverPan) {
        float start;
        float containerSize;
        float contentSize;
        float overPan;
        ViewportState positionSource = getViewport();
        if (horizontal) {
            start = positionSource.contentRect.left;
        } else {
            start = positionSource.contentRect.top;
        }
        ViewportState containerSource = getViewport();
        if (horizontal) {
            containerSize = containerSource.containerWidth;
        } else {
            containerSize = containerSource.containerHeight;
        }
        ViewportState contentSource = getViewport();
        if (horizontal) {
            contentSize = contentSource.contentRect.width();
        } else {
            contentSize = contentSource.contentRect.height();
        }
        boolean enabled = horizontal ? this.horizontalEnabled : this.verticalEnabled;
        float min = 0.0f;
        // Over-pan applies only when this axis is enabled and the caller asks for it.
        if (enabled && allowOverPan) {
            if (horizontal) {
                overPan = getMaxHorizontalOverPan();
            } else {
                overPan = getMaxVerticalOverPan();
            }
        } else {
            overPan = 0.0f;
        }
        int gravity = horizontal ? Alignment.resolveHorizontalGravity(this.alignment, 0) : Alignment.resolveVerticalGravity(this.alignment, 0);
        float max;
        if (contentSize <= containerSize) {
            max = containerSize - contentSize;
            // A nonzero gravity collapses the range to one point: centred content 600 in 1000
            // gives 200, so a start of 50 returns 150.
            if (gravity != 0) {
                min = applyGravity(gravity, max, horizontal);
                max = min;
            }
        } else {
            // Example: container 1000, content 1500 and start -700 give the range -500..0 and
            // return 200.
            min = containerSize - contentSize;
            max = 0.0f;
        }
        // Offset that brings the current position back into the allowed range
        return RangeUtils.coerceIn(start, min - overPan, max + overPan) - start;
    }

    /**
     * Negative provider values become 0, so over-pan can never narrow the allowed range.
     */
    public final float getMaxHorizontalOverPan() {
        float value = this.overPanProvider.getMaxOverPan(this.engine, true);
        if (value < 0.0f) {
            Logger logger = LOG;
            Checks.checkNotNull((Object) "Received negative maxHorizontalOverPan value, coercing to 0", "");
            if (Logger.level <= 2) {
                String logTag = logger.tag;
                String messageTag = logger.tag;
            }
            if (value < 0.0f) {
                value = 0.0f;
            }
        }
        return value;
    }

    public final float getMaxVerticalOverPan() {
        float value = this.overPanProvider.getMaxOverPan(this.engine, false);
        if (value < 0.0f) {
            Logger logger = LOG;
            Checks.checkNotNull((Object) "Received negative maxVerticalOverPan value, coercing to 0", "");
            if (Logger.level <= 2) {
                String logTag = logger.tag;
                String messageTag = logger.tag;
            }
            if (value < 0.0f) {
                value = 0.0f;
            }
        }
        return value;
    }

    /**
     * Picks a point in space for one axis: left or top gives 0, right or bottom gives space,
     * centre gives half, and any other value gives 0.
     */
    public static float applyGravity(int gravity, float space, boolean horizontal) {
        // 7 masks the horizontal gravity bits, 0x70 the vertical ones
        int axisGravity = gravity & (horizontal ? 7 : 112);
        if (axisGravity != 1) {
            if (axisGravity == 3) {
                return 0.0f;
            }
            if (axisGravity == 5) {
                return space;
            }
            if (axisGravity != 16) {
                if (axisGravity == 48) {
                    return 0.0f;
                }
                if (axisGravity != 80) {
                    return 0.0f;
                }
                return space;
            }
        }
        // Reached for the horizontal and vertical centre values; a space of 400 gives 200.
        return 0.5f * space;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Per-axis output of computeStatus, in whole pixels.
     */
    public static final class Status {
        public int maxValue;
        public boolean needsCorrection;
        public int currentValue;
        public int minValue;
    }

    static {
        new Companion((byte) 0);
        Checks.checkNotNullValue("PanManager", "");
        Checks.checkNotNull((Object) "PanManager", "");
        LOG = new Logger("PanManager", (byte) 0);
    }
}
