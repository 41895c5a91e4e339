/*
 * Immutable multiset backed by a CountMap whose parallel keys and values arrays pair each key with
 * its count at the same index. The constructor sums all counts once into a saturated int size.
 * count looks up a single key's index, and entries and the key set read straight from the arrays
 * by index. The key set is built on first request and cached. Serialization swaps the bag for a
 * form with element and count arrays, and reading that form rebuilds a bag through
 * ImmutableBag.Builder.
 */
package app;

import java.io.Serializable;
import java.util.Set;

final class MapImmutableBag<E> extends ImmutableBag<E> {
    /**
     * Shared instance over an empty CountMap; its size is 0.
     */
    static final MapImmutableBag<Object> EMPTY = new MapImmutableBag<>(new CountMap<>());
    final transient CountMap<E> delegate;
    /**
     * Created on the first call to getKeySet or getKeys and reused afterwards; both methods fill
     * this same field.
     */
    private transient FixedSet<E> cachedKeySet;
    /**
     * Sum of all counts, computed once in the constructor.
     */
    private final transient int totalSize;

    MapImmutableBag(CountMap<E> countMap) {
        this.delegate = countMap;
        long j = 0;
        for (int i = 0; i < countMap.size; i++) {
            int i2 = countMap.size;
            if (i < 0 || i >= i2) {
                throw new IndexOutOfBoundsException(ErrorMessages.outOfBounds(i, i2, "index"));
            }
            // Summing into a long lets a total above Integer.MAX_VALUE be caught; for example,
            // counts 2147483647 and 1 give 2147483648, which is saturated to Integer.MAX_VALUE.
            j += (long) countMap.values[i];
        }
        // Saturates the summed counts to the int range.
        this.totalSize = j > 2147483647L ? Integer.MAX_VALUE : j < -2147483648L ? Integer.MIN_VALUE : (int) j;
    }

    @Override
    public final int count(Object obj) {
        CountMap<E> countMap = this.delegate;
        int index = countMap.indexOf(obj);
        // A key that is not in the map has count 0 rather than raising an error.
        if (index == -1) {
            return 0;
        }
        return countMap.values[index];
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    @Override
    final boolean isDerived() {
        return false;
    }

    @Override
    public final FixedSet<E> getKeySet() {
        FixedSet<E> fixedSet = this.cachedKeySet;
        if (fixedSet != null) {
            return fixedSet;
        }
        FixedSet<E> keySet = new KeySet((byte) 0);
        this.cachedKeySet = keySet;
        return keySet;
    }

    @Override
    final Bag.Entry<E> getEntry(int i) {
        CountMap<E> countMap = this.delegate;
        int i2 = countMap.size;
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(ErrorMessages.outOfBounds(i, i2, "index"));
        }
        // The entry is an inner object of the CountMap, bound to index i, that reads the key and
        // count at that index.
        return countMap.new IndexedEntry(i);
    }

    final class KeySet extends IndexedFixedSet<E> {
        /**
         * Outer bag whose CountMap supplies the keys.
         */
        private MapImmutableBag owner;

        private KeySet() {
            super();
            this.owner = MapImmutableBag.this;
        }

        /**
         * The size is the number of distinct keys, not the total of their counts.
         */
        @Override
        public final int size() {
            return this.owner.delegate.size;
        }

        @Override
        final E getItem(int i) {
            CountMap countMap = this.owner.delegate;
            int i2 = countMap.size;
            if (i < 0 || i >= i2) {
                throw new IndexOutOfBoundsException(ErrorMessages.outOfBounds(i, i2, "index"));
            }
            return (E) countMap.keys[i];
        }

        @Override
        final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final boolean contains(Object obj) {
            // Membership is answered by the outer bag's contains.
            return this.owner.contains(obj);
        }

        @Override
        final boolean isDerived() {
            return true;
        }

        /**
         * Constructor with an ignored byte, used by the outer bag to create its cached key set.
         */
        KeySet(byte b) {
            this();
        }
    }

    @Override
    final Object writeReplace() {
        return new SerializedForm(this);
    }

    /**
     * Serialization proxy holding elements and their counts in two arrays of equal length.
     */
    static final class SerializedForm implements Serializable {
        private int[] counts;
        private Object[] elements;

        SerializedForm(Bag<? extends Object> bag) {
            // Both arrays are sized to the number of distinct entries and filled in iteration
            // order, so index i of each array describes the same entry.
            int size = bag.entries().size();
            this.elements = new Object[size];
            this.counts = new int[size];
            int i = 0;
            for (Bag.Entry<? extends Object> entry : bag.entries()) {
                this.elements[i] = entry.getElement();
                this.counts[i] = entry.getCount();
                i++;
            }
        }

        final Object readResolve() {
            // The builder is presized to the element count, and each element is added with its
            // stored count.
            ImmutableBag.Builder builder = new ImmutableBag.Builder<>(this.elements.length);
            int i = 0;
            while (true) {
                Object[] objArr = this.elements;
                if (i >= objArr.length) {
                    return builder.build();
                }
                builder.add(objArr[i], this.counts[i]);
                i++;
            }
        }
    }

    @Override
    public final Set getKeys() {
        FixedSet<E> fixedSet = this.cachedKeySet;
        if (fixedSet != null) {
            return fixedSet;
        }
        FixedSet<E> keySet = new KeySet((byte) 0);
        this.cachedKeySet = keySet;
        return keySet;
    }
}
