/*
 * Maps int keys to values with two parallel arrays kept sorted by key and searched by binary
 * search. Removal only marks a slot with the shared deleted sentinel and sets garbage. size,
 * keyAt, valueAt, indexOfKey and indexOfValue first run IntKeyedArrays.compact, so the indices
 * they take or return refer to the packed layout. When a new key meets full arrays, capacity grows
 * through ArrayHelpers.idealIntArraySize.
 */
package o;

import java.util.Arrays;

public class IntKeyedArray<E> implements Cloneable {
    /**
     * Set once delete has marked a slot, and reset by clear.
     */
    public boolean garbage;
    /**
     * Keys in [0, size) are ascending, and slots past size are spare capacity.
     */
    public int[] keys;
    /**
     * Counts used slots, marked ones included until compaction.
     */
    public int size;
    public Object[] values;

    /**
     * A zero capacity shares the empty arrays. Since a size of 0 already equals their length, the
     * first insert or append grows the arrays before writing, so the shared arrays are never
     * written.
     */
    public IntKeyedArray(int initialCapacity) {
        if (initialCapacity == 0) {
            this.keys = ArrayHelpers.EMPTY_INTS;
            this.values = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            int capacity = ArrayHelpers.idealIntArraySize(initialCapacity);
            this.keys = new int[capacity];
            this.values = new Object[capacity];
        }

    }

    // Bit 0 of the mask selects the default capacity of 10.
    public IntKeyedArray(int initialCapacity, int defaultsMask, ConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 10 : initialCapacity);
    }

    @Override
    public IntKeyedArray<E> clone() {
        try {
            Object copy = super.clone();
            NullChecks.checkNotNullResult(copy, "");
            IntKeyedArray result = (IntKeyedArray) copy;
            result.keys = (int[]) this.keys.clone();
            result.values = (Object[]) this.values.clone();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public E get(int key) {
        return IntKeyedArrays.get(this, key);
    }

    public final boolean isEmpty() {
        return this.checkEmpty();
    }

    /**
     * Takes a slot index, not a key. Marking instead of shifting keeps deletion cheap, and a slot
     * already marked is left alone, so repeated deletes change nothing further.
     */
    public void delete(int index) {
        if (this.values[index] != IntKeyedArrays.deleted()) {
            this.values[index] = IntKeyedArrays.deleted();
            this.garbage = true;
        }

    }

    /**
     * Only replaces the value of a key already present and returns the old value. An absent key
     * changes nothing and returns null, so new keys must go through insert or append.
     */
    public E put(int key, E value) {
        int index = this.indexOfKey(key);
        if (index >= 0) {
            Object[] values = this.values;
            Object previous = values[index];

            values[index] = value;
            return (E) previous;
        } else {
            return null;
        }
    }

    public void insert(int key, E value) {
        // A negative result is the bitwise complement of the insertion point; for example, -3
        // means the key belongs at index 2.
        int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
        } else {
            index = ~index;
            // A marked slot exactly at the insertion point is reused, which avoids a shift.
            if (index < this.size && this.values[index] == IntKeyedArrays.deleted()) {
                this.keys[index] = key;
                this.values[index] = value;
            } else {
                // Compacting a full array may free room without growing it. The insertion point is
                // searched again because compaction moves entries.
                if (this.garbage && this.size >= this.keys.length) {
                    IntKeyedArrays.compact(this);
                    index = ~ArrayHelpers.binarySearch(this.keys, this.size, key);
                }

                int count = this.size;
                if (count >= this.keys.length) {
                    int capacity = ArrayHelpers.idealIntArraySize(count + 1);
                    int[] newKeys = Arrays.copyOf(this.keys, capacity);
                    NullChecks.checkNotNullValue(newKeys, "");
                    this.keys = newKeys;
                    Object[] newValues = Arrays.copyOf(this.values, capacity);
                    NullChecks.checkNotNullValue(newValues, "");
                    this.values = newValues;
                }

                count = this.size;
                // Shifts the tail starting at index one slot right, so the new entry fits at index
                // and the keys stay ascending.
                if (count - index != 0) {
                    int[] keys = this.keys;
                    ArrayCopies.copyIntsInto(keys, keys, index + 1, index, count);
                    Object[] values = this.values;
                    ArrayCopies.copyObjectsInto(values, values, index + 1, index, this.size);
                }

                this.keys[index] = key;
                this.values[index] = value;
                ++this.size;
            }
        }

    }

    public int size() {
        if (this.garbage) {
            IntKeyedArrays.compact(this);
        }

        return this.size;
    }

    public boolean checkEmpty() {
        return this.size() == 0;
    }

    public int keyAt(int index) {
        if (this.garbage) {
            IntKeyedArrays.compact(this);
        }

        return this.keys[index];
    }

    public E valueAt(int index) {
        if (this.garbage) {
            IntKeyedArrays.compact(this);
        }

        Object[] values = this.values;
        // The bound is checked against capacity, not size, so an index between size and capacity
        // returns whatever that slot holds instead of throwing.
        if (index >= values.length) {
            IndexErrors errors = IndexErrors.INSTANCE;
            throw new ArrayIndexOutOfBoundsException();
        }
        return (E) values[index];
    }

    public int indexOfKey(int key) {
        if (this.garbage) {
            IntKeyedArrays.compact(this);
        }

        return ArrayHelpers.binarySearch(this.keys, this.size, key);
    }

    /**
     * Matches by identity (==), not equals, and returns the first packed index or -1.
     */
    public int indexOfValue(E value) {
        if (this.garbage) {
            IntKeyedArrays.compact(this);
        }

        int count = this.size;

        for (int i = 0; i < count; ++i) {
            if (this.values[i] == value) {
                return i;
            }
        }

        return -1;
    }

    public boolean containsKey(int key) {
        boolean contains;
        if (this.indexOfKey(key) >= 0) {
            contains = true;
        } else {
            contains = false;
        }

        return contains;
    }

    /**
     * Drops the value references so they can be collected. Keys and capacity are kept and are
     * overwritten by later entries.
     */
    public void clear() {
        int count = this.size;
        Object[] values = this.values;

        for (int i = 0; i < count; ++i) {
            values[i] = null;
        }

        this.size = 0;
        this.garbage = false;
    }

    public void append(int key, E value) {
        // Fast path for keys larger than the last one. With keys [2, 5], appending 7 writes index
        // 2 directly, while appending 4 falls back to insert to keep the order.
        if (this.size != 0 && key <= this.keys[this.size - 1]) {
            this.insert(key, value);
        } else {
            // Compacting when full may make room for the new tail entry without growing.
            if (this.garbage && this.size >= this.keys.length) {
                IntKeyedArrays.compact(this);
            }

            int count = this.size;
            if (count >= this.keys.length) {
                int capacity = ArrayHelpers.idealIntArraySize(count + 1);
                int[] newKeys = Arrays.copyOf(this.keys, capacity);
                NullChecks.checkNotNullValue(newKeys, "");
                this.keys = newKeys;
                Object[] newValues = Arrays.copyOf(this.values, capacity);
                NullChecks.checkNotNullValue(newValues, "");
                this.values = newValues;
            }

            this.keys[count] = key;
            this.values[count] = value;
            ++count;
            this.size = count;
        }

    }

    @Override
    public String toString() {
        if (this.size() <= 0) {
            return "{}";
        } else {
            // Reserves about 28 characters per entry as a starting size.
            StringBuilder builder = new StringBuilder(this.size * 28);
            builder.append('{');
            int count = this.size;

            for (int i = 0; i < count; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }

                builder.append(this.keyAt(i));
                builder.append('=');
                E value = this.valueAt(i);
                // A value that is this array itself is printed as a marker, so toString does not
                // recurse into itself.
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Map)");
                }
            }

            String text = builder.append('}').toString();
            NullChecks.checkNotNullValue(text, "");
            return text;
        }
    }

    /**
     * Passes mask bit 0, which gives a requested capacity of 10.
     */
    public IntKeyedArray() {
        this(0, 1, null);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
