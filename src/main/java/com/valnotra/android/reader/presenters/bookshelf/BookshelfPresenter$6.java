/*
 * Reloads bookshelf state for bookId: a positive id sends a book-detail request, while any other
 * value runs ComponentActivity, initViewTreeOwners and asBinder(presenter, true) instead. The
 * on-device books and the last-read on-device books are then fetched and stored in the presenter
 * under its lock.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import java.util.ArrayList;

import o.setTitleInt;

public final class BookshelfPresenter$6 implements Runnable
{
    private BookshelfPresenter presenter;
    private int bookId;
    
    public BookshelfPresenter$6(final BookshelfPresenter presenter, final int bookId) {
        this.presenter = presenter;
        this.bookId = bookId;
    }
    
    @Override
    public final void run() {
        this.presenter.MediaSessionCompatResultReceiverWrapper();
        // Example: bookId 42 calls sendGetBookDetailRequest(42), while bookId 0 or -1 takes the
        // else branch.
        if (this.bookId > 0) {
            this.presenter.AudioAttributesImplBaseParcelizer.sendGetBookDetailRequest(this.bookId);
        }
        else {
            BookshelfPresenter.ComponentActivity(this.presenter);
            BookshelfPresenter.initViewTreeOwners(this.presenter);
            BookshelfPresenter.asBinder(this.presenter, true);
        }
        // Both lists are fetched before the lock is taken, so the lock covers only storing them
        // and the calls that follow.
        final ArrayList<BookshelfEntity> onDeviceBooks = this.presenter.AudioAttributesImplBaseParcelizer.getOnDeviceBooks();
        final ArrayList<BookshelfEntity> onDeviceLastReadBooks = this.presenter.AudioAttributesImplBaseParcelizer.getOnDeviceLastReadBooks();
        synchronized (BookshelfPresenter.ParcelableVolumeInfo(this.presenter)) {
            final setTitleInt bookCache = BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter);
            // This field is the list that BookshelfPresenter$7 and $30 iterate. The next call
            // passes the object's own three fields back to its asInterface.
            bookCache.RemoteActionCompatParcelizer = onDeviceBooks;
            bookCache.asInterface(bookCache.asInterface, bookCache.onTransact, bookCache.getDefaultImpl);
            BookshelfPresenter.asInterface(this.presenter, onDeviceLastReadBooks);
            this.presenter.AudioAttributesImplBaseParcelizer();
            BookshelfPresenter.access$7400(this.presenter);
        }
    }
}
