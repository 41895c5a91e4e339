/*
 * A process-wide BooleanSource that forwards get to a static delegate, which the static
 * initializer sets to a DefaultBooleanSource.
 */
package o;

public final class BooleanSourceHolder implements BooleanSource {
    public static final int $stable;
    public static final BooleanSourceHolder INSTANCE;
    /**
     * Static, so every caller reaches it through INSTANCE, and get reads it on each call.
     */
    private static BooleanSource delegate;

    private BooleanSourceHolder() {
    }

    static {
        BooleanSourceHolder booleanSourceHolder = new BooleanSourceHolder();
        INSTANCE = booleanSourceHolder;
        delegate = new DefaultBooleanSource();
        $stable = 8;
    }

    @Override // o.BooleanSource
    public final ValueStream<Boolean> get() {
        return delegate.get();
    }
}
