/*
 * Exposes a fixed set of padding specs and one item forwarding listener, each fetched once from
 * PaddingDefaults when the class initializes. The static initializer reads each value, casting
 * padding results to PaddingSpec, and stores it in a private static final field. The getters only
 * return those fields, so every caller shares the same objects. INSTANCE is the single object the
 * private constructor allows, and it carries no state.
 */
package o;

public final class PaddingHolder {
    /**
     * This is the only instance; the class has no per-instance fields, so its members are reached
     * statically.
     */
    public static final PaddingHolder INSTANCE = new PaddingHolder();
    private final static PaddingSpec primaryPadding;
    private final static PaddingSpec iconPadding;
    private final static PaddingSpec compactPadding;
    private final static PaddingSpec largePadding;
    private final static PaddingSpec smallPadding;
    private final static PaddingSpec nonePadding;
    private final static PaddingSpec thinPadding;
    private final static PaddingSpec extraPadding;
    private final static ItemForwardingListener forwardingListener;

    static {
        // Runs once on first use of the class; an exception from any PaddingDefaults call here
        // fails class initialization, and later access then throws NoClassDefFoundError.
        PaddingDefaults instance = PaddingDefaults.INSTANCE;
        // The cast throws ClassCastException during initialization if PaddingDefaults returns
        // another type.
        primaryPadding = (PaddingSpec) PaddingDefaults.primary();
        PaddingDefaults instance2 = PaddingDefaults.INSTANCE;
        iconPadding = (PaddingSpec) PaddingDefaults.icon();
        PaddingDefaults instance3 = PaddingDefaults.INSTANCE;
        compactPadding = (PaddingSpec) PaddingDefaults.compact();
        PaddingDefaults instance4 = PaddingDefaults.INSTANCE;
        largePadding = (PaddingSpec) PaddingDefaults.large();
        PaddingDefaults instance5 = PaddingDefaults.INSTANCE;
        smallPadding = (PaddingSpec) PaddingDefaults.small();
        PaddingDefaults instance6 = PaddingDefaults.INSTANCE;
        nonePadding = (PaddingSpec) PaddingDefaults.none();
        PaddingDefaults instance7 = PaddingDefaults.INSTANCE;
        thinPadding = (PaddingSpec) PaddingDefaults.thin();
        PaddingDefaults instance8 = PaddingDefaults.INSTANCE;
        extraPadding = (PaddingSpec) PaddingDefaults.extra();
        PaddingDefaults instance9 = PaddingDefaults.INSTANCE;
        forwardingListener = PaddingDefaults.forwardingListener();
        PaddingDefaults instance10 = PaddingDefaults.INSTANCE;
        PaddingDefaults instance11 = PaddingDefaults.INSTANCE;
        PaddingDefaults instance12 = PaddingDefaults.INSTANCE;
        PaddingDefaults instance13 = PaddingDefaults.INSTANCE;
        PaddingDefaults instance14 = PaddingDefaults.INSTANCE;
        PaddingDefaults instance15 = PaddingDefaults.INSTANCE;
        PaddingDefaults instance16 = PaddingDefaults.INSTANCE;
        PaddingDefaults instance17 = PaddingDefaults.INSTANCE;
        Dimensions.of(100);
    }

    /**
     * Private, so no instance beyond INSTANCE can be created.
     */
    private PaddingHolder() {
    }

    /**
     * Each getter returns the shared object built in the static block, never a new one.
     */
    public static PaddingSpec getPrimaryPadding() {
        return primaryPadding;
    }

    public static PaddingSpec getIconPadding() {
        return iconPadding;
    }

    public static PaddingSpec getCompactPadding() {
        return compactPadding;
    }

    public static PaddingSpec getLargePadding() {
        return largePadding;
    }

    public static PaddingSpec getSmallPadding() {
        return smallPadding;
    }

    public static PaddingSpec getNonePadding() {
        return nonePadding;
    }

    public static PaddingSpec getThinPadding() {
        return thinPadding;
    }

    public static PaddingSpec getExtraPadding() {
        return extraPadding;
    }

    public static ItemForwardingListener getForwardingListener() {
        return forwardingListener;
    }
}
