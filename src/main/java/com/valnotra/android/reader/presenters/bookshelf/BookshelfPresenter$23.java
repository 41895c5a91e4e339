/*
 * Applies a book array synced from the server under the book lock. The presenter's books are
 * cleared, and each book gets a key and expiration date and is merged with, or written to, the
 * database. A download timer starts when any book still needs downloading, and an upload always
 * starts. The books are then added to the new-books list and the shelf view is refreshed. A null
 * array shows the empty state instead.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import java.util.ArrayList;
import java.util.Arrays;

public final class BookshelfPresenter$23 implements Runnable {
    private BookshelfPresenter presenter;
    private BookshelfEntity[] books;

    public BookshelfPresenter$23(BookshelfPresenter presenter, BookshelfEntity[] books) {
        this.presenter = presenter;
        this.books = books;
    }

    @Override
    public final void run() {
        synchronized (BookshelfPresenter.bookLock(this.presenter)) {
            BookshelfPresenter.clearBooks(this.presenter);
            if (this.books != null) {
                BookshelfEntity dbBook;
                for (BookshelfEntity bookEntity : this.books) {
                    BookshelfPresenter.logSyncedBook();
                }
                boolean isDownloadPending = false;
                for (BookshelfEntity bookEntity : this.books) {
                    // The key and expiration date are created before the database lookup, so they
                    // are set even for a book whose lookup then throws.
                    this.presenter.bookManager.createBookKeyAndExpirationDate(bookEntity);
                    try {
                        dbBook = this.presenter.bookManager.getBookFromDB(bookEntity.getBookCopyID(), bookEntity.getBookNumber());
                        if (dbBook != null) {
                            if (bookEntity.getBookTitle().equals("bf" + dbBook.getBookLocalStorageUUID())) {
                                bookEntity.setBookTitle(dbBook.getBookTitle());
                            }
                            bookEntity.setDownloaded(dbBook.isDownloaded());
                            bookEntity.setBookFormat(dbBook.getBookFormat());
                            bookEntity.setIsEncrypted(dbBook.isEncrypted());
                            bookEntity.setRequestedForDownload(dbBook.isRequestedForDownload());
                            // A database row that is not visible is written again from the synced
                            // entity, now marked visible and already carrying the download, format
                            // and encryption values copied from that row.
                            if (!dbBook.isVisible()) {
                                bookEntity.setIsVisible(true);
                                this.presenter.bookManager.addBookToDB(bookEntity);
                            }
                            if (!dbBook.isDownloaded()) {
                                isDownloadPending = true;
                            }
                        } else {
                            // A book with no database row is added from the synced entity and
                            // always counts as pending download.
                            this.presenter.bookManager.addBookToDB(bookEntity);
                            isDownloadPending = true;
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        BookshelfPresenter.logSyncFailure();
                    }
                }
                if (isDownloadPending) {
                    this.presenter.bookManager.startBookDownloadTimer(2);
                }
                this.presenter.bookManager.startBookUpload();
                // With load state 1 the new-books list starts fresh. Otherwise the books are
                // appended to any existing list, and when that list is null nothing is added or
                // refreshed.
                if (BookshelfPresenter.loadState(this.presenter) == 1) {
                    BookshelfPresenter.setNewBooks(this.presenter, new ArrayList());
                }
                if (BookshelfPresenter.newBooks(this.presenter) != null) {
                    BookshelfPresenter.newBooks(this.presenter).addAll(Arrays.asList(this.books));
                    BookshelfPresenter.refreshShelfView(this.presenter, true, false);
                }
            } else {
                this.presenter.showEmptyState();
            }
        }
    }
}
