/*
 * Orders objects by several extracted keys in turn: the first key pair that differs decides, and
 * objects equal on every key compare as 0.
 */
package app;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {
    private Mapper[] extractors;

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        for (Mapper extractor : this.extractors) {
            // Each extracted key must be Comparable, or the cast throws.
            int result = Comparisons.compareValues((Comparable) extractor.invoke(a), (Comparable) extractor.invoke(b));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public MultiKeyComparator(Mapper[] extractors) {
        this.extractors = extractors;
    }
}
