/*
 * Collection wrapper that passes bulk copying and iteration to its delegate, while indexed reads
 * go through the abstract getItem. toIntListView exposes it as an index-based view that holds no
 * data of its own.
 */
package o;

import java.util.Iterator;

abstract class ListWrapper<E> extends CollectionWrapper<E> {
    abstract E getItem(int index);

    @Override
    final int copyInto(Object[] objArr, int i) {
        return delegate().copyInto(objArr, i);
    }

    @Override
    public Iterator iterator() {
        // Returns the same delegate iterator as unmodifiableIterator(), so both iteration paths
        // behave the same.
        return delegate().unmodifiableIterator();
    }

    @Override
    public final UnmodifiableIterator<E> unmodifiableIterator() {
        return delegate().unmodifiableIterator();
    }

    @Override
    Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    final IntListView<E> toIntListView() {
        // The anonymous view keeps only this reference; get, size and isPartialView each call back
        // into the wrapper on every use.
        final ListWrapper<E> self = this;
        return new IntListView<E>() {
            @Override
            public final E get(int i) {
                return self.getItem(i);
            }

            @Override
            final boolean isPartialView() {
                return self.isPartialView();
            }

            @Override
            public final int size() {
                return self.size();
            }

            @Override
            final Object writeReplace() {
                return super.writeReplace();
            }
        };
    }
}
