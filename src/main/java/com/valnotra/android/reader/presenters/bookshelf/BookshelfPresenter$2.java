/*
 * Removes one book from the bookshelf. The tablet layout is refreshed first. Then, for a book with
 * a positive number or copy ID, the entity is dropped from the series, recent, author and shelf
 * lists, its view is updated with false, and its stored files and then its database row are
 * deleted.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

public final class BookshelfPresenter$2 implements Runnable {
    private BookshelfPresenter presenter;
    private BookshelfEntity entity;

    public BookshelfPresenter$2(BookshelfPresenter presenter, BookshelfEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }

    @Override
    public final void run() {
        BookshelfPresenter.updateTabletLayout(this.presenter, this.presenter.bookManager.isTablet());
        // Either identifier being positive is enough; a book whose number and copy ID are both
        // zero or negative gets only the layout refresh.
        if (this.entity.getBookNumber() > 0 || this.entity.getBookCopyID() > 0) {
            BookshelfPresenter.removeFromSeriesList(this.presenter, this.entity);
            BookshelfPresenter.removeFromRecentList(this.presenter, this.entity);
            BookshelfPresenter.removeFromAuthorList(this.presenter, this.entity);
            BookshelfPresenter.removeFromShelfList(this.presenter, this.entity);
            BookshelfPresenter.updateBookView(this.presenter, this.entity, false);
            this.presenter.bookManager.deleteBookFromStorage(this.entity);
            this.presenter.bookManager.deleteBookFromDB(this.entity);
        }
    }
}
