/*
 * Keeps an array of long values of which only the first size entries count, and defines equality,
 * hashing and a bracketed text form over those entries, so spare capacity past size leaves
 * hashCode and toString unchanged.
 */
package o;

public abstract class LongBitSet {

    public long[] words;
    public int size;

    private LongBitSet(int size) {
        // Size 0 takes the array from getNavigationEventDispatcher.asInterface() instead of
        // allocating one; the size field is not set here and starts at 0.
        this.words = (size == 0) ? getNavigationEventDispatcher.asInterface() : new long[size];
    }

    public LongBitSet(int size, byte marker) {
        this(size);
    }

    @Override
    public int hashCode() {
        long[] words = this.words;
        int size = this.size;

        int result = 0;
        for (int i = 0; i < size; i++) {
            // Each word's hash is multiplied by 31 and summed, so word order does not change the
            // result: [1, 2] and [2, 1] both give 31 + 62 = 93.
            result += Long.hashCode(words[i]) * 31;
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LongBitSet) {
            if (((LongBitSet) other).size == this.size) {
                long[] otherWords = ((LongBitSet) other).words;

                final long[] words = this.words;

                // Words are compared from range.onTransact through range.getDefaultImpl inclusive;
                // an empty range, where the start is past the end, counts as equal.
                BookshelfAllBooksFragmentDirections range = BookshelfAllBooksFragmentDirectionsCompanion.getDefaultImpl(0, this.size);
                int index = range.onTransact, last = range.getDefaultImpl;

                if (index <= last) {
                    // The loop stops at the first differing word and returns false; reaching the
                    // last index with every word matching returns true.
                    while (words[index] == otherWords[index]) {
                        if (index == last) {
                            return true;
                        }
                        ++index;
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        CharSequence prefix = (CharSequence) "[";
        CharSequence postfix = (CharSequence) "]";
        CharSequence separator = (CharSequence) ", ";
        CharSequence truncated = (CharSequence) "...";
        StringBuilder builder = new StringBuilder();
        // With size 2 and words 5 and 7 this builds "[5, 7]"; size 0 gives "[]".
        builder.append(prefix);
        long[] words = this.words;
        int size = this.size;
        int i = 0;
        while (true) {
            if (i >= size) {
                builder.append(postfix);
                break;
            }
            long value = words[i];
            // No element limit is set, so this branch is never taken
            if (i == -1) {
                builder.append(truncated);
                break;
            }
            if (i != 0) {
                builder.append(separator);
            }
            builder.append(value);
            i++;
        }
        return builder.toString();
    }
}
