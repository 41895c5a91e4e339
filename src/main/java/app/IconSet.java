/*
 * Stores a set of int keys in a SparseBooleanArray, where a key counts as present when it maps to
 * true, and answers membership, positional and equality queries. The Builder merges keys from
 * other sets into one array and, in build, hands that array to the new IconSet, after which it
 * refuses further additions.
 */
package app;

import android.util.SparseBooleanArray;

public final class IconSet {
    public final SparseBooleanArray keys;

    public static final class Builder {
        public final SparseBooleanArray values = new SparseBooleanArray();
        public boolean built;

        public final Builder addAll(IconSet iconSet) {
            for (int i = 0; i < iconSet.keys.size(); i++) {
                int key = iconSet.keyAt(i);
                // The check sits inside the loop, so adding an empty set after build still returns
                // without throwing.
                if (built) {
                    throw new IllegalStateException();
                }
                // Appending a key that is already present just sets it to true again, so adding
                // {1, 3} and then {3, 5} yields keys 1, 3 and 5.
                values.append(key, true);
            }
            return this;
        }

        public final IconSet build() {
            if (built) {
                throw new IllegalStateException();
            }
            built = true;
            // The builder's own array is passed in, and the built flag stops later addAll calls
            // from changing it.
            return new IconSet(values, (byte) 0);
        }
    }

    IconSet(SparseBooleanArray sparseBooleanArray, byte b) {
        this(sparseBooleanArray);
    }

    private IconSet(SparseBooleanArray sparseBooleanArray) {
        this.keys = sparseBooleanArray;
    }

    public final boolean containsAny(int... keysToCheck) {
        for (int i : keysToCheck) {
            if (keys.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * i is a position in ascending key order, not a key: for keys {2, 7}, keyAt(1) returns 7, and
     * positions outside 0..size-1 throw IndexOutOfBoundsException.
     */
    public final int keyAt(int i) {
        int size = keys.size();
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(ErrorMessages.indexOutOfBounds(i, size, "index"));
        }
        return keys.keyAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconSet)) {
            return false;
        }
        IconSet iconSet = (IconSet) obj;
        return this.keys.equals(iconSet.keys);
    }

    @Override
    public final int hashCode() {
        return this.keys.hashCode();
    }
}
