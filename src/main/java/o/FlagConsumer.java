/*
 * Holds a source, a boolean flag and an integer threshold; accept casts its argument to
 * ResolvedEntry, so an argument of any other type throws ClassCastException.
 */
package o;

public final class FlagConsumer implements EntryCallbacks.Consumer {
    public final boolean flag;
    public final ResolvedEntry.Source source;
    public final int weightThreshold;

    @Override
    public final void accept(Object obj) {
        ResolvedEntry entry = (ResolvedEntry) obj;
    }

    public FlagConsumer(ResolvedEntry.Source source, boolean flag, int weightThreshold) {
        this.source = source;
        this.flag = flag;
        this.weightThreshold = weightThreshold;
    }
}
