/*
 * Replaces the presenter's book list with a freshly loaded array under the book lock. Each book is
 * logged, then merged with its database row: download flag, format, encryption, download request
 * and, in one case, the title. All books are appended to the all-books list and the bookshelf is
 * refreshed.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import java.util.ArrayList;
import java.util.Arrays;

public final class BookshelfPresenter$22 implements Runnable {
    private BookshelfPresenter presenter;
    private BookshelfEntity[] books;

    public BookshelfPresenter$22(BookshelfPresenter presenter, BookshelfEntity[] books) {
        this.presenter = presenter;
        this.books = books;
    }

    @Override
    public final void run() {
        synchronized (BookshelfPresenter.bookLock(this.presenter)) {
            // The list is reset before the null check, so a null array leaves the shelf empty but
            // still refreshed at the end.
            BookshelfPresenter.setBooks(this.presenter, new ArrayList());
            if (this.books != null) {
                for (BookshelfEntity bookEntity : this.books) {
                    BookshelfPresenter.logLoadedBook();
                }
                for (BookshelfEntity bookEntity : this.books) {
                    try {
                        BookshelfEntity dbBook = this.presenter.bookManager.getBookFromDB(bookEntity.getBookCopyID(), bookEntity.getBookNumber());
                        if (dbBook != null) {
                            // A title equal to "bf" followed by the database row's local storage
                            // UUID is replaced by the database title; any other title is kept.
                            if (bookEntity.getBookTitle().equals("bf" + dbBook.getBookLocalStorageUUID())) {
                                bookEntity.setBookTitle(dbBook.getBookTitle());
                            }
                            bookEntity.setDownloaded(dbBook.isDownloaded());
                            bookEntity.setBookFormat(dbBook.getBookFormat());
                            bookEntity.setIsEncrypted(dbBook.isEncrypted());
                            bookEntity.setRequestedForDownload(dbBook.isRequestedForDownload());
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        BookshelfPresenter.logLoadFailure();
                    }
                }
                BookshelfPresenter.allBooks(this.presenter).addAll(Arrays.asList(this.books));
            }
            BookshelfPresenter.refreshBookshelf(this.presenter);
        }
    }
}
