/*
 * Holds a font family source, a weight threshold, a style and a boolean; accept casts its argument
 * to ResolvedEntry, so an argument of any other type throws ClassCastException.
 */
package o;

public final class StyleConsumer implements EntryCallbacks.Consumer {
    public final ResolvedEntry.Source fontFamily;
    public final int style;
    public final boolean weight;
    public final int weightThreshold;

    @Override
    public final void accept(Object obj) {
        ResolvedEntry entry = (ResolvedEntry) obj;
    }

    public StyleConsumer(ResolvedEntry.Source fontFamily, int weightThreshold, int style, boolean weight) {
        this.fontFamily = fontFamily;
        this.weightThreshold = weightThreshold;
        this.style = style;
        this.weight = weight;
    }
}
