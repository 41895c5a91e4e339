/*
 * Adapts a stored Object array into a BookListUiConfig whose invoke yields an Iterator over that
 * array.
 */
package o;

import java.util.Iterator;

public final class getLinkColor implements BookListUiConfig {
    private Object[] onTransact;

    @Override // o.BookListUiConfig
    public final Object invoke() {
        Object[] items = this.onTransact;
        accessgetBookshelfViewModel.onTransact(items, "");
        // Each call builds a new BooksMode over the same array reference that the constructor
        // received.
        return (Iterator) new BooksMode<>(items);
    }

    public getLinkColor(Object[] items) {
        this.onTransact = items;
    }
}
