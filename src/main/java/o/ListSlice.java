/*
 * Gives read-only lists a subList backed by a view. Slice keeps the source, a start offset and a
 * size, checks the range once, and maps each get to source.get(offset + i) without copying.
 */
package o;

import java.util.List;

public interface ListSlice<E> extends List<E>, ReadOnlyCollection<E> {
    @Override
    default List<E> subList(int i, int i2) {
        return slice(i, i2);
    }

    default ListSlice<E> slice(int i, int i2) {
        return new Slice<>(this, i, i2);
    }

    public static final class Slice<E> extends SizedList<E> implements ListSlice<E> {
        private final ListSlice<E> source;
        private final int offset;
        private final int end;
        private int size;

        public Slice(ListSlice<? extends E> source, int fromIndex, int toIndex) {
            this.source = (ListSlice<E>) source;
            this.offset = fromIndex;
            this.end = toIndex;
            IndexChecks.checkRange(fromIndex, toIndex, source.size());
            this.size = this.end - this.offset;
        }

        @Override // java.util.List
        public final List<E> subList(int i, int i2) {
            return slice(i, i2);
        }

        @Override // o.SizedList
        public final int getSize() {
            return this.size;
        }

        @Override // java.util.List
        public final E get(int i) {
            // The index is checked against the slice size, not the source size, so a read outside
            // the window fails here even when the source has that element.
            IndexChecks.checkElementIndex(i, this.size);
            return this.source.get(this.offset + i);
        }

        @Override // o.ListSlice
        public final ListSlice<E> slice(int i, int i2) {
            IndexChecks.checkRange(i, i2, this.size);
            ListSlice<E> listSlice = this.source;
            int start = this.offset;
            return new Slice<>(listSlice, start + i, start + i2);
        }
    }
}
