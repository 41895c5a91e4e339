/*
 * Gives a lazy view of another sequence that keeps only the items for which the predicate returns
 * true. Each iterator pulls from its own iterator of the source and looks ahead by one match,
 * caching it between hasNext and next. As a result the predicate runs once per source item
 * consumed, and removal is refused.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredSequence<T> implements ItemSequence<T> {

    private final UnaryFunction<T, Boolean> predicate;
    private final ItemSequence<T> sequence;

    /**
     * Both arguments must be non-null. The casts drop the wildcards, since items are only read
     * from the source and passed to the predicate or out to callers.
     */
    public FilteredSequence(ItemSequence<? extends T> source, UnaryFunction<? super T, Boolean> predicate) {
        Checks.requireNonNullArg((Object) source, "");
        Checks.requireNonNullArg(predicate, "");
        this.sequence = (ItemSequence<T>) source;
        this.predicate = (UnaryFunction<T, Boolean>) predicate;
    }

    public static final ItemSequence getSequence(FilteredSequence filtered) {
        return filtered.sequence;
    }

    public static final UnaryFunction getPredicate(FilteredSequence filtered) {
        return filtered.predicate;
    }

    private final class FilteringIterator implements Iterator<T>, ReadOnlyMarker {
        private T nextItem;
        private FilteredSequence<T> owner;
        private final Iterator<T> source;
        // -1: not computed yet, 0: exhausted, 1: nextItem holds a match
        private int state;

        FilteringIterator(FilteredSequence<T> filtered) {
            this.owner = filtered;
            this.source = FilteredSequence.getSequence(filtered).iterator();
            this.state = -1;
        }

        /**
         * Advances the source until the predicate accepts an item, then caches it with state 1. If
         * the source runs out, state becomes 0 and stays there, because hasNext and next recompute
         * only from -1.
         */
        private void computeNext() {
            while (this.source.hasNext()) {
                T next = this.source.next();
                if ((Boolean) FilteredSequence.getPredicate(this.owner).invoke(next)) {
                    this.state = 1;
                    this.nextItem = next;
                    return;
                }
            }
            this.state = 0;
        }

        @Override
        public T next() {
            if (this.state == -1) computeNext();
            if (this.state == 0) throw new NoSuchElementException();
            T result = this.nextItem;
            // Clearing the cache and going back to -1 makes the next call pull a fresh match.
            // Example: for source a, b, c where only b matches, next returns b, and a following
            // hasNext consumes c and reports false.
            this.nextItem = null;
            this.state = -1;
            return result;
        }

        @Override
        public boolean hasNext() {
            if (this.state == -1) computeNext();
            return this.state == 1;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteringIterator(this);
    }
}
