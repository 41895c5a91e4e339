/*
 * Lazily yields the index ranges of text lying between matches found by a caller-supplied search
 * function, as when splitting a string. The function takes the input and a search position and
 * returns the match's start index and length, or null when no match remains. Each call to
 * iterator() builds a fresh cursor, so iterating again restarts from the beginning. A positive
 * limit caps the number of ranges, and the last range then covers all remaining text.
 */
package app;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class SplitRangeSequence implements Sequence<IndexRange> {
    private final int startIndex;
    private final CharSequence input;
    private final TwoArgFunction<CharSequence, Integer, ValuePair<Integer, Integer>> nextFunction;
    private final int limit;

    // The given start index is not used; searching always begins at index 0.
    public SplitRangeSequence(CharSequence input, int startIndex, int limit, TwoArgFunction<? super CharSequence, ? super Integer, ValuePair<Integer, Integer>> nextFunction) {
        Checks.checkParameterNotNull(input, "");
        Checks.checkParameterNotNull(nextFunction, "");
        this.input = input;
        this.startIndex = 0;
        this.limit = limit;
        // The wildcard function type is narrowed by an unchecked cast so the iterator can call it
        // with the exact input and Integer types.
        this.nextFunction = (TwoArgFunction<CharSequence, Integer, ValuePair<Integer, Integer>>) nextFunction;
    }

    @Override
    public final Iterator<IndexRange> iterator() {
        // Walks the input with one cached look-ahead item, computed only when hasNext or next
        // needs it.
        final class SearchIterator implements Iterator, MappedMarker {
            private IndexRange nextItem;
            private int counter;
            private SplitRangeSequence sequence;
            // -1: not computed yet, 0: no more items, 1: next item ready
            private int nextState;
            private int currentStartIndex;
            private int nextSearchIndex;

            SearchIterator(SplitRangeSequence sequence) {
                this.sequence = sequence;
                nextState = -1;
                // The start is clamped into 0..length, and both the range start and the search
                // position begin there.
                nextSearchIndex = currentStartIndex = RangeHelpers.coerceIn(SplitRangeSequence.getStartIndex(sequence),
                        0, SplitRangeSequence.getInput(sequence).length());
            }

            private final void calcNext() {
                if (nextSearchIndex < 0) {
                    nextState = 0;
                    nextItem = null;
                    return;
                }
                // The counter only advances when a limit is set; with limit 2, the first call
                // counts 1 and searches, and the second counts 2 and emits the rest of the text as
                // the final range.
                if (SplitRangeSequence.getLimit(sequence) > 0
                        && ++counter >= SplitRangeSequence.getLimit(sequence)
                        || nextSearchIndex > SplitRangeSequence.getInput(sequence).length()) {
                    nextItem = new IndexRange(currentStartIndex,
                            TextHelpers.lastIndex(SplitRangeSequence.getInput(sequence)));
                    // A negative search index marks exhaustion, so the following calcNext reports
                    // no more items.
                    nextSearchIndex = -1;
                } else {
                    ValuePair match = (ValuePair) SplitRangeSequence.getNextFunction(sequence)
                            .invoke(SplitRangeSequence.getInput(sequence), nextSearchIndex);
                    // No further match: the remaining text from the current start becomes the last
                    // range.
                    if (match == null) {
                        nextItem = new IndexRange(currentStartIndex,
                                TextHelpers.lastIndex(SplitRangeSequence.getInput(sequence)));
                        nextSearchIndex = -1;
                    } else {
                        int index = ((Number) match.first).intValue();
                        int length = ((Number) match.second).intValue();
                        // Splitting "a,b" on "," with the match at index 1 and length 1 yields the
                        // range before index 1, then resumes at 2, where a null result leaves "b"
                        // as the last range.
                        nextItem = RangeHelpers.until(currentStartIndex, index);
                        // An empty match moves the search on by one to avoid looping in place
                        nextSearchIndex = (currentStartIndex = index + length) + (length == 0 ? 1 : 0);
                    }
                }
                nextState = 1;
            }

            @Override
            public final boolean hasNext() {
                // Repeated hasNext calls reuse the cached state and never advance the cursor.
                if (nextState == -1) {
                    calcNext();
                }
                return nextState == 1;
            }

            @Override
            public final Object next() {
                if (nextState == -1) {
                    calcNext();
                }
                if (nextState == 0) {
                    throw new NoSuchElementException();
                }
                // Hands out the cached item and resets the state to -1 so the next call searches
                // again.
                IndexRange result = this.nextItem;
                Checks.checkNotNull(result, "");
                this.nextItem = null;
                nextState = -1;
                return result;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return (Iterator) new SearchIterator(this);
    }

    /**
     * Static accessors through which the local iterator class reads the sequence's fields.
     */
    public static final CharSequence getInput(SplitRangeSequence sequence) {
        return sequence.input;
    }

    public static final int getStartIndex(SplitRangeSequence sequence) {
        return sequence.startIndex;
    }

    public static final TwoArgFunction getNextFunction(SplitRangeSequence sequence) {
        return sequence.nextFunction;
    }

    public static final int getLimit(SplitRangeSequence sequence) {
        return sequence.limit;
    }
}
