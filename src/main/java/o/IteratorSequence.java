/*
 * Sequence adapter that returns the same wrapped iterator on every call, so a second walk sees
 * only what the first left.
 */
package o;

import java.util.Iterator;

public final class IteratorSequence implements Sequence {
    private Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override // o.Sequence
    public final Iterator iterator() {
        return this.iterator;
    }
}
