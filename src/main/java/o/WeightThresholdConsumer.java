/*
 * Holds a source, an integer weight and a long threshold; accept casts its argument to
 * ResolvedEntry, so an argument of any other type throws ClassCastException.
 */
package o;

public final class WeightThresholdConsumer implements EntryCallbacks.Consumer {
    public final ResolvedEntry.Source source;
    public final int weight;
    public final long weightThreshold;

    @Override
    public final void accept(Object obj) {
        ResolvedEntry entry = (ResolvedEntry) obj;
    }

    public WeightThresholdConsumer(ResolvedEntry.Source source, int weight, long weightThreshold) {
        this.source = source;
        this.weight = weight;
        this.weightThreshold = weightThreshold;
    }
}
