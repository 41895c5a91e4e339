/*
 * Each iterator() call invokes the source afresh and wraps the iterator it returns in an
 * IndexedIterator. The cast in the constructor is unchecked.
 */
package o;

import java.util.Iterator;

public final class IndexedIterable<T> implements Iterable<IndexedItem<? extends T>>, CollectionMarker {
    private final BookListUiConfig<Iterator<T>> source;

    public IndexedIterable(BookListUiConfig<? extends Iterator<? extends T>> source) {
        Checks.checkNotNull(source, "");
        this.source = (BookListUiConfig<Iterator<T>>) (BookListUiConfig) source;
    }

    @Override
    public final Iterator<IndexedItem<? extends T>> iterator() {
        return (Iterator) new IndexedIterator<>(this.source.invoke());
    }
}
