/*
 * Toggles one book's membership in the presenter's selection while holding the presenter's book
 * lock. It then refreshes every item view registered under that book number. Last, it passes the
 * selection mode, the new selection count and the enabled flag to the view, so the selection-mode
 * actions match the selection.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.views.BookItemView;

import java.util.Iterator;
import java.util.Set;

public final class BookshelfPresenter$20 implements Runnable {
    private BookshelfPresenter presenter;
    private BookshelfEntity entity;

    public BookshelfPresenter$20(BookshelfPresenter presenter, BookshelfEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }

    @Override
    public final void run() {
        Iterator iterator;
        synchronized (BookshelfPresenter.bookLock(this.presenter)) {
            // Toggle the book's selection: deselect it if already selected, otherwise select it
            boolean wasSelected = false;
            // Matching is by book number, not object identity, so any entity in the collection
            // with the same number counts as this book being selected.
            iterator = BookshelfPresenter.selectedBooks(this.presenter).iterator();
            while (iterator.hasNext()) {
                BookshelfEntity bookEntity = (BookshelfEntity) iterator.next();
                if (bookEntity.getBookNumber() == this.entity.getBookNumber()) {
                    // The removal goes through the collection while this iterator is open, and it
                    // is followed at once by break, so the iterator is never advanced after the
                    // change.
                    BookshelfPresenter.selectedBooks(this.presenter).remove(bookEntity);
                    this.entity.setSelected(false);
                    wasSelected = true;
                    break;
                }
            }
            if (!wasSelected) {
                this.entity.setSelected(true);
                BookshelfPresenter.selectedBooks(this.presenter).add(this.entity);
            }
            Set<BookItemView> itemViews = (Set) BookshelfPresenter.bookViewsByNumber(this.presenter).get(this.entity.getBookNumber());
            // A book number with no registered views yields null here; then only the
            // selection-mode actions are refreshed.
            if (itemViews != null) {
                iterator = itemViews.iterator();
                while (iterator.hasNext()) {
                    ((BookItemView) iterator.next()).updateSelected();
                }
            }
            ((BookshelfView) this.presenter.getView()).updateSelectionModeActions(BookshelfPresenter.selectionMode(this.presenter), BookshelfPresenter.selectedBooks(this.presenter).size(), BookshelfPresenter.isSelectionEnabled(this.presenter));
        }
    }
}
