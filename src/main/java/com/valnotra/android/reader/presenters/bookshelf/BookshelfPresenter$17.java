/*
 * Leaves selection mode. It unselects each selected book and refreshes every item view registered
 * for that book's number, then clears the selection and exits selection mode. It passes the
 * resulting mode, a count of zero and the virtual bookshelf to the view. Finally it reselects the
 * virtual bookshelf if one was set, or the default bookshelf otherwise. Unlike
 * BookshelfPresenter$18, it does this without taking the presenter's lock.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.views.BookItemView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BookshelfPresenter$17 implements Runnable
{
    private BookshelfPresenter presenter;

    public BookshelfPresenter$17(final BookshelfPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        for (final BookshelfEntity bookEntity : (List<BookshelfEntity>) BookshelfPresenter.getSelectedBooks(this.presenter)) {
            bookEntity.setSelected(false);
            // A selected book's number may have no entry in the views map.
            final Set<BookItemView> bookViews = (Set<BookItemView>) BookshelfPresenter.getBookViewsMap(this.presenter).get(bookEntity.getBookNumber());
            if (bookViews == null) {
                continue;
            }
            final Iterator<BookItemView> iterator2 = bookViews.iterator();
            while (iterator2.hasNext()) {
                // updateSelected runs after setSelected(false), so each view is refreshed with the
                // cleared flag.
                iterator2.next().updateSelected();
            }
        }
        BookshelfPresenter.getSelectedBooks(this.presenter).clear();
        // The virtual shelf is read before exitSelectionMode, and that earlier value is what the
        // view update and reselection use.
        final VirtualBookshelfEntity virtualBookshelf = BookshelfPresenter.getVirtualBookshelf(this.presenter);
        BookshelfPresenter.exitSelectionMode(this.presenter);
        ((BookshelfView)this.presenter.getView()).updateSelectionModeActions(BookshelfPresenter.getSelectionMode(this.presenter), BookshelfPresenter.getSelectedBooks(this.presenter).size(), virtualBookshelf);
        if (virtualBookshelf != null) {
            this.presenter.selectBookshelf(virtualBookshelf);
            return;
        }
        this.presenter.selectBookshelf(BookshelfPresenter.getDefaultBookshelf(this.presenter));
    }
}
