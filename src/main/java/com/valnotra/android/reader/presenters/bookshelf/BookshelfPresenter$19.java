/*
 * Removes the selected books from the given bookshelves, the mirror of the add task. It uses the
 * cloud removal call when the view's cloud tab is selected and the local one otherwise, and it
 * reads the selection under the presenter's lock.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import java.util.List;

public final class BookshelfPresenter$19 implements Runnable {
    private BookshelfPresenter presenter;
    /**
     * The bookshelves to remove the books from, passed to the repository unchanged.
     */
    private List list;
    
    public BookshelfPresenter$19(final BookshelfPresenter presenter, final List list) {
        this.presenter = presenter;
        this.list = list;
    }
    
    @Override
    public final void run() {
        synchronized (BookshelfPresenter.getLock(this.presenter)) {
            if (((BookshelfView)this.presenter.getView()).isCloudTabSelected()) {
                this.presenter.repository.removeCloudBooksFromBookshelves(BookshelfPresenter.getSelectedBooks(this.presenter), this.list);
            }
            else {
                this.presenter.repository.removeBooksFromBookshelves(BookshelfPresenter.getSelectedBooks(this.presenter), this.list);
            }
        }
    }
}
