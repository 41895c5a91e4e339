/*
 * Holds a source, an integer weight and a boolean; accept casts its argument to ResolvedEntry, so
 * an argument of any other type throws ClassCastException.
 */
package o;

public final class WeightConsumer implements EntryCallbacks.Consumer {
    public final ResolvedEntry.Source source;
    public final int weight;
    public final boolean weightThreshold;

    @Override
    public final void accept(Object obj) {
        ResolvedEntry entry = (ResolvedEntry) obj;
    }

    public WeightConsumer(ResolvedEntry.Source source, int weight, boolean weightThreshold) {
        this.source = source;
        this.weight = weight;
        this.weightThreshold = weightThreshold;
    }
}
