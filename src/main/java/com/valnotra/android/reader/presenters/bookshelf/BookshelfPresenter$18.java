/*
 * Clears the current book selection without leaving selection mode. Under the presenter's lock it
 * unselects each selected book and refreshes every item view registered for its book number. It
 * then empties the selection list and gives the view the current mode, a count of zero and the
 * current virtual bookshelf.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.views.BookItemView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BookshelfPresenter$18 implements Runnable {
    private BookshelfPresenter presenter;
    
    public BookshelfPresenter$18(final BookshelfPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        synchronized (BookshelfPresenter.getLock(this.presenter)) {
            for (final BookshelfEntity bookEntity : (List<BookshelfEntity>) BookshelfPresenter.getSelectedBooks(this.presenter)) {
                bookEntity.setSelected(false);
                // A selected book's number may have no entry in the views map.
                final Set<BookItemView> bookViews = (Set<BookItemView>) BookshelfPresenter.getBookViewsMap(this.presenter).get(bookEntity.getBookNumber());
                if (bookViews == null) {
                    continue;
                }
                final Iterator<BookItemView> iterator2 = bookViews.iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().updateSelected();
                }
            }
            // Clearing happens only after the loop, because changing a list during a for-each loop
            // over it fails for the standard list types.
            BookshelfPresenter.getSelectedBooks(this.presenter).clear();
            ((BookshelfView)this.presenter.getView()).updateSelectionModeActions(BookshelfPresenter.getSelectionMode(this.presenter), BookshelfPresenter.getSelectedBooks(this.presenter).size(), BookshelfPresenter.getVirtualBookshelf(this.presenter));
        }
    }
}
