/*
 * Applies a download status change for one book number to every in-memory copy of that book under
 * the book lock. Matches in the new-books and all-books lists supply one entity, which gets its
 * item redrawn. Matches in the cloud list and the downloaded-books list supply another, which gets
 * the downloaded or request-cleared view update if the presenter is active. Each list is searched
 * only up to its first match, and status values other than 101 and 103 change no fields.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import java.util.Iterator;

public final class BookshelfPresenter$29 implements Runnable {
    private BookshelfPresenter presenter;
    private int bookNumber;
    private int status;
    /**
     * The format and the encryption flag are applied only with status 101.
     */
    private String bookFormat;
    private boolean isEncrypted;

    public BookshelfPresenter$29(BookshelfPresenter presenter, int bookNumber, int status, String bookFormat, boolean isEncrypted) {
        this.presenter = presenter;
        this.bookNumber = bookNumber;
        this.status = status;
        this.bookFormat = bookFormat;
        this.isEncrypted = isEncrypted;
    }

    // status 101 marks the book as downloaded, 103 clears its download request
    @Override
    public final void run() {
        synchronized (BookshelfPresenter.bookLock(this.presenter)) {
            // bookEntity holds the match from the cloud or downloaded lists and bookEntity2 the
            // match from the new-books or all-books lists; a later list's match replaces an
            // earlier one.
            BookshelfEntity bookEntity = null;
            BookshelfEntity bookEntity2 = null;
            // Null and empty lists are skipped, so a book present in only some lists is updated in
            // those alone.
            if (BookshelfPresenter.newBooks(this.presenter) != null && BookshelfPresenter.newBooks(this.presenter).size() > 0) {
                Iterator iterator = BookshelfPresenter.newBooks(this.presenter).iterator();
                while (iterator.hasNext()) {
                    BookshelfEntity currentBook = (BookshelfEntity) iterator.next();
                    if (currentBook.getBookNumber() == this.bookNumber) {
                        switch (this.status) {
                            case 101:
                                currentBook.setDownloaded(true);
                                currentBook.setBookFormat(this.bookFormat);
                                currentBook.setIsEncrypted(this.isEncrypted);
                                break;
                            case 103:
                                currentBook.setRequestedForDownload(false);
                                break;
                        }
                        bookEntity2 = currentBook;
                        break;
                    }
                }
            }
            if (BookshelfPresenter.allBooks(this.presenter) != null && BookshelfPresenter.allBooks(this.presenter).size() > 0) {
                Iterator iterator = BookshelfPresenter.allBooks(this.presenter).iterator();
                while (iterator.hasNext()) {
                    BookshelfEntity bookEntity3 = (BookshelfEntity) iterator.next();
                    if (bookEntity3.getBookNumber() == this.bookNumber) {
                        switch (this.status) {
                            case 101:
                                bookEntity3.setDownloaded(true);
                                bookEntity3.setBookFormat(this.bookFormat);
                                bookEntity3.setIsEncrypted(this.isEncrypted);
                                break;
                            case 103:
                                bookEntity3.setRequestedForDownload(false);
                                break;
                        }
                        // A match in the all-books list replaces any new-books match, so only the
                        // all-books copy reaches updateBookItem.
                        bookEntity2 = bookEntity3;
                        break;
                    }
                }
            }
            if (bookEntity2 != null) {
                // The item is redrawn for any status, including values the switches ignore,
                // whenever a new-books or all-books match exists.
                BookshelfPresenter.updateBookItem(this.presenter, bookEntity2, this.presenter.bookManager.isTablet());
            }
            if (BookshelfPresenter.cloudBooks(this.presenter).cloudList != null && BookshelfPresenter.cloudBooks(this.presenter).cloudList.size() > 0) {
                Iterator<BookshelfEntity> iterator = BookshelfPresenter.cloudBooks(this.presenter).cloudList.iterator();
                while (iterator.hasNext()) {
                    BookshelfEntity bookEntity4 = iterator.next();
                    if (bookEntity4.getBookNumber() == this.bookNumber) {
                        switch (this.status) {
                            case 101:
                                bookEntity4.setDownloaded(true);
                                bookEntity4.setBookFormat(this.bookFormat);
                                bookEntity4.setIsEncrypted(this.isEncrypted);
                                break;
                            case 103:
                                // With status 103 the cloud copy is removed from the author list
                                // before its download request is cleared, and iteration stops
                                // right after.
                                BookshelfPresenter.removeFromAuthorList(this.presenter, bookEntity4);
                                bookEntity4.setRequestedForDownload(false);
                                break;
                        }
                        bookEntity = bookEntity4;
                        break;
                    }
                }
            }
            if (BookshelfPresenter.downloadedBooks(this.presenter) != null && BookshelfPresenter.downloadedBooks(this.presenter).size() > 0) {
                Iterator iterator = BookshelfPresenter.downloadedBooks(this.presenter).iterator();
                while (iterator.hasNext()) {
                    BookshelfEntity bookEntity5 = (BookshelfEntity) iterator.next();
                    if (bookEntity5.getBookNumber() == this.bookNumber) {
                        switch (this.status) {
                            case 101:
                                bookEntity5.setDownloaded(true);
                                bookEntity5.setBookFormat(this.bookFormat);
                                bookEntity5.setIsEncrypted(this.isEncrypted);
                                break;
                            case 103:
                                // Likewise, status 103 removes the downloaded copy from the shelf
                                // list. The downloaded-books match replaces any cloud match, so
                                // book 42 found in both lists ends with the downloaded copy
                                // updated below.
                                BookshelfPresenter.removeFromShelfList(this.presenter, bookEntity5);
                                bookEntity5.setRequestedForDownload(false);
                                break;
                        }
                        bookEntity = bookEntity5;
                        break;
                    }
                }
            }
            // Nothing here runs when neither the cloud list nor the downloaded list held the book,
            // or when the presenter is inactive.
            if (bookEntity != null && this.presenter.isActive()) {
                switch (this.status) {
                    case 101:
                        BookshelfPresenter.updateDownloadedBook(this.presenter, bookEntity, this.presenter.bookManager.isTablet());
                        break;
                    case 103:
                        // Status 103 updates the book view with true, then redoes the tablet
                        // layout only while the cloud tab is not selected.
                        BookshelfPresenter.updateBookView(this.presenter, bookEntity, true);
                        try {
                            // isActive is checked again before the view is used, and a
                            // NullPointerException from the view lookup is caught and ignored,
                            // which skips the layout update.
                            if (this.presenter.isActive() && !((BookshelfView) this.presenter.getView()).isCloudTabSelected()) {
                                BookshelfPresenter.updateTabletLayout(this.presenter, this.presenter.bookManager.isTablet());
                            }
                        } catch (NullPointerException e) {
                        }
                        break;
                    default:
                }
            }
        }
    }
}
