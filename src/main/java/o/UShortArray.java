/*
 * Read-only Collection over a short array that exposes its elements as UShort. Every mutating
 * method, including the iterator's remove, throws UnsupportedOperationException. Lookup, equality,
 * hashing, size and toString read the storage array directly. ShortIterator walks the array by
 * index and boxes each element as it is returned.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UShortArray implements Collection, KMappedMarker {
    /**
     * Backing array, read directly by every query method. The field is public and mutable, so
     * writes to it show through the collection and change its equals and hashCode.
     */
    public short[] storage;

    /**
     * Reads the raw short at index i; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final short getShortAt(short[] sArr, int i) {
        return UShort.constructorImpl(sArr[i]);
    }

    public static int getSize(short[] sArr) {
        return sArr.length;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Only UShort elements can match; a boxed Short or Integer with the same numeric value
        // returns false.
        if (!(obj instanceof UShort)) {
            return false;
        }
        short value = ((UShort) obj).data;
        short[] sArr = this.storage;
        Intrinsics.checkNotNullParameter(sArr, "");
        // indexOf scans the array; a negative result means the value is absent.
        return UArraysKt.indexOf(sArr, value) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter((Object) collection, "");
        Intrinsics.checkNotNullParameter((Object) collection, "");
        Iterable iterable = collection;
        // An empty argument collection is trivially contained, so the result is true.
        if (!((Collection) iterable).isEmpty()) {
            for (Object next : iterable) {
                if (next instanceof UShort) {
                    short value = ((UShort) next).data;
                    Intrinsics.checkNotNullParameter((Object) this.storage, "");
                    if (UArraysKt.indexOf(this.storage, value) >= 0) {
                        continue;
                    }
                }
                // Reached at the first element that is not a UShort or is not in storage, which
                // ends the scan early.
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean equals(Object obj) {
        // Equal only to another UShortArray with the same length and the same shorts in the same
        // order.
        if (!(obj instanceof UShortArray) || !Arrays.equals(this.storage, ((UShortArray) obj).storage)) {
            return false;
        }
        return true;
    }

    @Override // java.util.Collection
    public final int hashCode() {
        // Arrays.hashCode hashes the same contents that Arrays.equals compares, which keeps
        // hashCode consistent with equals.
        return Arrays.hashCode(this.storage);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override // java.lang.Iterable
    public final Iterator<UShort> iterator() {
        return (Iterator) new ShortIterator(this.storage);
    }

    /**
     * Iterates over the array reference passed to it; index starts at 0 and only moves forward.
     */
    static final class ShortIterator implements Iterator, KMappedMarker {
        private int index;
        private final short[] array;

        @Override // java.util.Iterator
        public final Object next() {
            int i = this.index;
            short[] sArr = this.array;
            if (i < sArr.length) {
                this.index = i + 1;
                return UShort.boxImpl(UShort.constructorImpl(sArr[i]));
            }
            // Past the end, the exception message carries the index reached, which equals the
            // array length.
            throw new NoSuchElementException(String.valueOf(i));
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        public ShortIterator(short[] sArr) {
            Intrinsics.checkNotNullParameter(sArr, "");
            this.array = sArr;
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.index < this.array.length;
        }
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return getSize(this.storage);
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        // Array conversion goes through CollectionToArray with this collection as the source.
        return CollectionToArray.toArray((Collection) this);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] tArr) {
        Intrinsics.checkNotNullParameter(tArr, "");
        return CollectionToArray.toArray((Collection) this, tArr);
    }

    @Override // java.lang.Object
    public final String toString() {
        // For example, storage {1, -1} prints as UShortArray(storage=[1, -1]); Arrays.toString
        // shows signed shorts, so the unsigned value 65535 appears as -1.
        return "UShortArray(storage=" + ((Object) Arrays.toString(this.storage)) + ')';
    }
}
