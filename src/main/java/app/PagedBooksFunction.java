/*
 * Casts its argument to PagedBooks and returns the result of DefaultResults.get().
 */
package app;

import com.valnotra.reader.domain.model.book.PagedBooks;

public final class PagedBooksFunction implements UnaryFunction {
    @Override
    public final Object invoke(Object value) {
        PagedBooks pagedBooks = (PagedBooks) value;
        return DefaultResults.get();
    }
}
