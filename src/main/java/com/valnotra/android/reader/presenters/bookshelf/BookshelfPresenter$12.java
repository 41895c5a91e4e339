/*
 * Reloads the on-device bookshelf. It may queue a selection reset, then clears and refreshes any
 * cached list and fetches the on-device and last-read books from the repository. Under the
 * presenter's lock it installs these books in the shelf state and updates the content. It then
 * decides whether to show the empty state, load or request more pages, or open a book whose store
 * ID was waiting for this load.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import java.util.ArrayList;
import java.util.Iterator;

import o.BookshelfState;

public final class BookshelfPresenter$12 implements Runnable {
    private BookshelfPresenter presenter;
    
    public BookshelfPresenter$12(final BookshelfPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        // The flag is cleared before posting, so the BookshelfPresenter$17 task, which clears the
        // selection and reselects a shelf, is queued once each time the flag is set.
        if (this.presenter.needsRefresh) {
            this.presenter.needsRefresh = false;
            this.presenter.postTask(new BookshelfPresenter$17(this.presenter));
        }
        if (BookshelfPresenter.getCachedBooks(this.presenter) != null) {
            BookshelfPresenter.getCachedBooks(this.presenter).clear();
            BookshelfPresenter.refreshList(this.presenter, true, true);
        }
        BookshelfPresenter.refreshBookshelfState(this.presenter);
        final ArrayList<BookshelfEntity> onDeviceBooks = this.presenter.repository.getOnDeviceBooks();
        final ArrayList<BookshelfEntity> onDeviceLastReadBooks = this.presenter.repository.getOnDeviceLastReadBooks();
        onDeviceBooks.size();
        BookshelfPresenter.trackLoad();
        synchronized (BookshelfPresenter.getLock(this.presenter)) {
            BookshelfPresenter.setState(this.presenter, 1);
            final BookshelfState bookshelf = BookshelfPresenter.getBookshelf(this.presenter);
            bookshelf.books = onDeviceBooks;
            // setFilter is called with the shelf's own current name, count and search values right
            // after its books are replaced.
            bookshelf.setFilter(bookshelf.name, bookshelf.count, bookshelf.search);
            BookshelfPresenter.setLastReadBooks(this.presenter, onDeviceLastReadBooks);
            // On the first load, content is updated only when the device holds at least one book;
            // on later loads it is updated even for an empty list.
            if (!BookshelfPresenter.isFirstLoad(this.presenter) || onDeviceBooks.size() > 0) {
                this.presenter.updateContent();
            }
            if (BookshelfPresenter.isFirstLoad(this.presenter)) {
                BookshelfPresenter.updateSyncStatus(this.presenter);
                // On the first load, an empty but non-null book list shows the empty state and
                // returns, so no paging or pending-book open happens. A null list falls through to
                // the steps below.
                if (BookshelfPresenter.getBookshelf(this.presenter).books != null && BookshelfPresenter.getBookshelf(this.presenter).books.size() == 0) {
                    BookshelfPresenter.showEmptyState(this.presenter);
                    return;
                }
            }
            // hasMorePages is called again for each of the three checks below rather than being
            // stored, so loadMoreBooks runs before the next check asks it.
            if (this.presenter.hasMorePages()) {
                BookshelfPresenter.loadMoreBooks(this.presenter);
            }
            // A request for 20 books, carrying the current shelf books, is sent only when more
            // pages exist and there is no next-page token yet.
            if (this.presenter.hasMorePages() && BookshelfPresenter.getNextPageToken(this.presenter) == null) {
                this.presenter.repository.sendGetBooksRequest(BookshelfPresenter.getUserId(this.presenter), 20, BookshelfPresenter.getBookshelf(this.presenter).books);
            }
            // A pending book is opened only once paging is finished. Its ID is read before
            // resetPending so the value survives the reset. For example, with pending ID 42: a
            // downloaded match is opened, a match that is not downloaded opens nothing, and no
            // match logs an exception.
            if (!this.presenter.hasMorePages() && BookshelfPresenter.getPendingStoreId(this.presenter) > 0) {
                final int pendingStoreId = BookshelfPresenter.getPendingStoreId(this.presenter);
                BookshelfPresenter.resetPending(this.presenter);
                BookshelfPresenter.trackOpenBook();
                Label_0364: {
                    if (BookshelfPresenter.getBookshelf(this.presenter).books != null) {
                        final Iterator<BookshelfEntity> iterator = BookshelfPresenter.getBookshelf(this.presenter).books.iterator();
                        while (iterator.hasNext()) {
                            final BookshelfEntity bookEntity = iterator.next();
                            if (bookEntity.getStoreID() == pendingStoreId) {
                                BookshelfPresenter.trackBookOpened();
                                if (bookEntity.isDownloaded()) {
                                    BookshelfPresenter.openBook(this.presenter, bookEntity);
                                }
                                // Breaking out of the labeled block skips the logging below.
                                // Running off the end of the list, or having a null list, falls
                                // through to it.
                                break Label_0364;
                            }
                        }
                    }
                    this.presenter.repository.logExceptionToCrashlytics(new Exception("Bookshelf: Cannot found book to be opened with id " + pendingStoreId));
                }
            }
        }
    }
}
