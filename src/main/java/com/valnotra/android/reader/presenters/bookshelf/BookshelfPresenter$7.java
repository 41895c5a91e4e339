/*
 * Records a finished upload on the presenter's copies of a book. Under the presenter's lock it
 * searches the IconCompatParcelizer(presenter) list and the on-device list held in
 * AudioAttributesImplApi26Parcelizer(presenter) for the entry with the same local-storage UUID as
 * uploadedBook. It copies that book's copy ID and book number onto the entry, marks it uploaded,
 * and passes it to access$8000 or access$8100 respectively.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import java.util.Iterator;

public final class BookshelfPresenter$7 implements Runnable
{
    private BookshelfPresenter presenter;
    private BookshelfEntity uploadedBook;
    
    public BookshelfPresenter$7(final BookshelfPresenter presenter, final BookshelfEntity uploadedBook) {
        this.presenter = presenter;
        this.uploadedBook = uploadedBook;
    }
    
    @Override
    public final void run() {
        synchronized (BookshelfPresenter.ParcelableVolumeInfo(this.presenter)) {
            // Unlike BookshelfPresenter$30, a list here is skipped only when null; an empty list
            // just ends the loop at once.
            if (BookshelfPresenter.IconCompatParcelizer(this.presenter) != null) {
                final Iterator<BookshelfEntity> iterator = BookshelfPresenter.IconCompatParcelizer(this.presenter).iterator();
                while (iterator.hasNext()) {
                    final BookshelfEntity bookshelfEntity = iterator.next();
                    // Null entries are skipped, and the match compares getBookLocalStorageUUID()
                    // values rather than using equals(). Example: with entries whose UUIDs are A,
                    // B and C and an uploadedBook carrying B, the second entry takes the copy ID
                    // and number, and C is never checked.
                    if (bookshelfEntity != null && bookshelfEntity.getBookLocalStorageUUID().equals(this.uploadedBook.getBookLocalStorageUUID())) {
                        bookshelfEntity.setBookCopyID(this.uploadedBook.getBookCopyID());
                        bookshelfEntity.setBookNumber(this.uploadedBook.getBookNumber());
                        bookshelfEntity.setUploaded(true);
                        BookshelfPresenter.access$8000(this.presenter, bookshelfEntity, this.presenter.AudioAttributesImplBaseParcelizer.isTablet());
                        break;
                    }
                }
            }
            if (BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter).RemoteActionCompatParcelizer != null) {
                final Iterator<BookshelfEntity> iterator2 = BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter).RemoteActionCompatParcelizer.iterator();
                while (iterator2.hasNext()) {
                    final BookshelfEntity bookshelfEntity2 = iterator2.next();
                    if (bookshelfEntity2 != null && bookshelfEntity2.getBookLocalStorageUUID().equals(this.uploadedBook.getBookLocalStorageUUID())) {
                        bookshelfEntity2.setBookCopyID(this.uploadedBook.getBookCopyID());
                        bookshelfEntity2.setBookNumber(this.uploadedBook.getBookNumber());
                        bookshelfEntity2.setUploaded(true);
                        // The on-device match goes to access$8100, while the first list's match
                        // went to access$8000.
                        BookshelfPresenter.access$8100(this.presenter, bookshelfEntity2, this.presenter.AudioAttributesImplBaseParcelizer.isTablet());
                        break;
                    }
                }
            }
        }
    }
}
