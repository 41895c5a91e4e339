/*
 * Applies the result of a book update. On success it reloads books, and for an entity with a
 * positive book number it refreshes that book's item and detail views. It then swaps the new
 * entity into each of four presenter-held lists, at the position of the element equal to it. On
 * failure it shows the error message instead. The swaps run under the presenter's lock, which the
 * other bookshelf tasks also take before touching these lists.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

public final class BookshelfPresenter$10 implements Runnable {
    private BookshelfPresenter presenter;
    /**
     * The outcome is captured at construction: entity is read only when success is true, and
     * errorMessage only when it is false.
     */
    private boolean success;
    private String errorMessage;
    private BookshelfEntity entity;
    
    public BookshelfPresenter$10(final BookshelfPresenter presenter, final boolean success, final BookshelfEntity entity, final String errorMessage) {
        this.presenter = presenter;
        this.success = success;
        this.entity = entity;
        this.errorMessage = errorMessage;
    }
    
    @Override
    public final void run() {
        if (this.success) {
            this.presenter.reloadBooks();
            // A book number of zero or below skips every view and list update, although
            // reloadBooks on the line above has already run.
            if (this.entity.getBookNumber() <= 0) {
                return;
            }
            BookshelfPresenter.updateBookItem(this.presenter, this.entity, this.presenter.repository.isTablet());
            BookshelfPresenter.updateBookDetails(this.presenter, this.entity, this.presenter.repository.isTablet());
            synchronized (BookshelfPresenter.getLock(this.presenter)) {
                if (BookshelfPresenter.getCachedBooks(this.presenter) != null) {
                    // Remove-then-add at the same index replaces the element in place, so order
                    // and size stay the same. For example, a match at index 3 of 10 is removed,
                    // the new entity goes in at 3, and the size stays 10. The loop stops at the
                    // first equal element, so a later duplicate keeps the old object.
                    for (int i = 0; i < BookshelfPresenter.getCachedBooks(this.presenter).size(); ++i) {
                        if (BookshelfPresenter.getCachedBooks(this.presenter).get(i).equals(this.entity)) {
                            BookshelfPresenter.getCachedBooks(this.presenter).remove(i);
                            BookshelfPresenter.getCachedBooks(this.presenter).add(i, this.entity);
                            break;
                        }
                    }
                }
                if (BookshelfPresenter.getSearchResults(this.presenter) != null) {
                    for (int j = 0; j < BookshelfPresenter.getSearchResults(this.presenter).size(); ++j) {
                        if (BookshelfPresenter.getSearchResults(this.presenter).get(j).equals(this.entity)) {
                            BookshelfPresenter.getSearchResults(this.presenter).remove(j);
                            BookshelfPresenter.getSearchResults(this.presenter).add(j, this.entity);
                            break;
                        }
                    }
                }
                // For the shelf, only its books list is null-checked, not the shelf object itself.
                if (BookshelfPresenter.getBookshelf(this.presenter).books != null) {
                    for (int k = 0; k < BookshelfPresenter.getBookshelf(this.presenter).books.size(); ++k) {
                        if (BookshelfPresenter.getBookshelf(this.presenter).books.get(k).equals(this.entity)) {
                            BookshelfPresenter.getBookshelf(this.presenter).books.remove(k);
                            BookshelfPresenter.getBookshelf(this.presenter).books.add(k, this.entity);
                            break;
                        }
                    }
                }
                if (BookshelfPresenter.getBookList(this.presenter) != null) {
                    for (int l = 0; l < BookshelfPresenter.getBookList(this.presenter).size(); ++l) {
                        if (BookshelfPresenter.getBookList(this.presenter).get(l).equals(this.entity)) {
                            BookshelfPresenter.getBookList(this.presenter).remove(l);
                            BookshelfPresenter.getBookList(this.presenter).add(l, this.entity);
                            break;
                        }
                    }
                }
            }
        }
        else {
            BookshelfPresenter.showError(this.presenter, this.errorMessage);
        }
    }
}
