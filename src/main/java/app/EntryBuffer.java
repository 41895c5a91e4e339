/*
 * Holds the state for a bounded list of entries, each with a count, a float value and an index.
 * Two shared comparators sort entries by value or by index. Only construction is shown, so the
 * list starts empty and nothing is pooled yet.
 */
package app;

import java.util.ArrayList;
import java.util.Comparator;

public final class EntryBuffer {
    static final Comparator<Entry> floatComparator = new Comparator() {
        @Override // java.util.Comparator
        public final int compare(Object first, Object second) {
            return Float.compare(((EntryBuffer.Entry) first).value, ((EntryBuffer.Entry) second).value);
        }
    };
    /**
     * Sorts entries by ascending index field, so the entry with the lower index comes first.
     */
    static final Comparator<Entry> indexComparator = new Comparator() {
        @Override // java.util.Comparator
        public final int compare(Object first, Object second) {
            return ((EntryBuffer.Entry) first).index - ((EntryBuffer.Entry) second).index;
        }
    };
    final ArrayList<Entry> entries;
    int total;
    int nextIndex;
    int order;
    final int capacity;
    final Entry[] pool;
    int pooled;

    static final class Entry {
        public int count;
        public float value;
        public int index;

        private Entry() {
        }

        Entry(byte b) {
            this();
        }
    }

    public EntryBuffer(int capacity) {
        this.capacity = capacity;
        // The pool always has five slots, whatever capacity is passed in.
        this.pool = new Entry[5];
        this.entries = new ArrayList<>();
        // order starts at -1, while total, nextIndex and pooled start at zero.
        this.order = -1;
    }
}
