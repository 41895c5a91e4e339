/*
 * Provides one shared filter whose pair lookup always reports no match.
 */
package app;

/** Filter that matches no pair. */
final class EmptyPairFilter implements PairFilter {
    public static final EmptyPairFilter INSTANCE = new EmptyPairFilter();

    private EmptyPairFilter() {
    }

    @Override
    public final boolean containsPair(Object first, Object second) {
        return false;
    }

    @Override
    public final void prepare(PairFilter.Collector collector) {
        collector.clear();
    }
}
