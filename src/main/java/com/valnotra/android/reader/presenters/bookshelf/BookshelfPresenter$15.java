/*
 * Removes a book's downloaded copy from the device. After updating the layout, it ignores entities
 * that have neither a positive book number nor a positive copy ID. Otherwise, under the
 * presenter's lock, it finds the equal book on the current shelf. If that book is uploaded and
 * downloaded, it deletes it from storage, clears its download request, removes it from the shelf
 * and reports the removal; a book still uploading or downloading only gets a message. Unless that
 * message was shown, the matching entries in the cached list and search results have their
 * downloaded and requested flags cleared.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import java.util.List;

public final class BookshelfPresenter$15 implements Runnable {
    private BookshelfPresenter presenter;
    private BookshelfEntity entity;
    
    public BookshelfPresenter$15(final BookshelfPresenter presenter, final BookshelfEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }
    
    @Override
    public final void run() {
        BookshelfPresenter.updateLayout(this.presenter, this.presenter.repository.isTablet());
        // The method returns only when both IDs are zero or below; for example, book number 0 with
        // copy ID 7 continues.
        if (this.entity.getBookNumber() <= 0 && this.entity.getBookCopyID() <= 0) {
            return;
        }
        synchronized (BookshelfPresenter.getLock(this.presenter)) {
            // Set when a shelf match is left in place with only a message; it stops the flag
            // clearing below.
            boolean kept = false;
            if (BookshelfPresenter.getBookshelf(this.presenter).books != null && this.entity != null) {
                for (final BookshelfEntity bookshelfEntity : BookshelfPresenter.getBookshelf(this.presenter).books) {
                    if (bookshelfEntity != null && bookshelfEntity.equals(this.entity)) {
                        if (bookshelfEntity.isUploaded()) {
                            if (bookshelfEntity.isDownloaded()) {
                                // Storage deletion uses the passed entity, while the flag, removal
                                // and notification use the shelf's own equal instance.
                                this.presenter.repository.deleteBookFromStorage(this.entity);
                                this.presenter.repository.setBookRequestedForDownload(bookshelfEntity, false);
                                // The loop breaks right after this removal, so the iterator is
                                // never advanced over the changed list.
                                BookshelfPresenter.getBookshelf(this.presenter).books.remove(bookshelfEntity);
                                BookshelfPresenter.notifyBookRemoved(this.presenter, bookshelfEntity, true);
                                BookshelfPresenter.showMessage(this.presenter, R.string.book_is_removed_text, false);
                            }
                            else {
                                BookshelfPresenter.showMessage(this.presenter, R.string.book_is_being_downloaded_text, false);
                                kept = true;
                            }
                        }
                        else {
                            BookshelfPresenter.showMessage(this.presenter, R.string.book_is_being_uploaded_text, false);
                            kept = true;
                        }
                        break;
                    }
                }
            }
            // These flags are cleared whenever a match exists, unless the shelf step only showed
            // a message.
            if (!kept && BookshelfPresenter.getCachedBooks(this.presenter) != null && this.entity != null) {
                for (final BookshelfEntity bookshelfEntity2 : (List<BookshelfEntity>) BookshelfPresenter.getCachedBooks(this.presenter)) {
                    if (bookshelfEntity2 != null && bookshelfEntity2.equals(this.entity)) {
                        bookshelfEntity2.setDownloaded(false);
                        bookshelfEntity2.setRequestedForDownload(false);
                        break;
                    }
                }
            }
            if (!kept && BookshelfPresenter.getSearchResults(this.presenter) != null && this.entity != null) {
                for (final BookshelfEntity bookshelfEntity3 : (List<BookshelfEntity>) BookshelfPresenter.getSearchResults(this.presenter)) {
                    if (bookshelfEntity3 != null && bookshelfEntity3.equals(this.entity)) {
                        bookshelfEntity3.setDownloaded(false);
                        bookshelfEntity3.setRequestedForDownload(false);
                        break;
                    }
                }
            }
        }
    }
}
