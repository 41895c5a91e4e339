/*
 * Toggles the download request for the presenter's current book, the entity returned by
 * getDefaultImpl(presenter), while holding the lock object returned by
 * ParcelableVolumeInfo(presenter). If the entity already reports isRequestedForDownload(), the
 * request is cleared and stopBookDownload is called. Otherwise, if storageFreeSpaceIsEnough
 * accepts the entity, the request is set and requestBookForDownload is called. With too little
 * space, only the not_enough_disk_space_text message is shown. In the first two cases the new flag
 * is also copied onto the equal entry of four presenter-held lists, and whichever branch runs,
 * access$8000 finally receives the entity and isTablet().
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

import java.util.Iterator;

public final class BookshelfPresenter$30 implements Runnable
{
    /**
     * The lists, the lock and the current entity are all reached through this presenter, so the
     * Runnable keeps no bookshelf state of its own.
     */
    private BookshelfPresenter presenter;
    
    public BookshelfPresenter$30(final BookshelfPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        // Everything below runs under this lock. BookshelfPresenter$4, $5, $6 and $7 synchronize
        // on the same object, so the flag check and the list updates do not interleave with their
        // locked blocks.
        synchronized (BookshelfPresenter.ParcelableVolumeInfo(this.presenter)) {
            if (BookshelfPresenter.getDefaultImpl(this.presenter).isRequestedForDownload()) {
                // Clearing order: the flag is cleared through setBookRequestedForDownload, then on
                // the entity itself, then on the copies in the lists. stopBookDownload runs last,
                // after all of them report false.
                this.presenter.AudioAttributesImplBaseParcelizer.setBookRequestedForDownload(BookshelfPresenter.getDefaultImpl(this.presenter), false);
                BookshelfPresenter.getDefaultImpl(this.presenter).setRequestedForDownload(false);
                // Each list is skipped when null or empty. Matching uses BookshelfEntity.equals
                // against the current entity and stops at the first hit, so of two equal entries
                // only the first changes. Example: if the current entity equals the third of five
                // entries, entries one and two are compared and left alone, the third is set to
                // false, and entries four and five are never visited.
                if (BookshelfPresenter.IconCompatParcelizer(this.presenter) != null && BookshelfPresenter.IconCompatParcelizer(this.presenter).size() > 0) {
                    final Iterator<BookshelfEntity> iterator = BookshelfPresenter.IconCompatParcelizer(this.presenter).iterator();
                    while (iterator.hasNext()) {
                        final BookshelfEntity bookshelfEntity = iterator.next();
                        if (bookshelfEntity.equals(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                            bookshelfEntity.setRequestedForDownload(false);
                            break;
                        }
                    }
                }
                if (BookshelfPresenter.AudioAttributesImplApi21Parcelizer(this.presenter) != null && BookshelfPresenter.AudioAttributesImplApi21Parcelizer(this.presenter).size() > 0) {
                    final Iterator<BookshelfEntity> iterator2 = BookshelfPresenter.AudioAttributesImplApi21Parcelizer(this.presenter).iterator();
                    while (iterator2.hasNext()) {
                        final BookshelfEntity bookshelfEntity2 = iterator2.next();
                        if (bookshelfEntity2.equals(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                            bookshelfEntity2.setRequestedForDownload(false);
                            break;
                        }
                    }
                }
                // This list lives in a field of the object returned by
                // AudioAttributesImplApi26Parcelizer(presenter); BookshelfPresenter$6 replaces
                // that field with the on-device books.
                if (BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter).RemoteActionCompatParcelizer != null && BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter).RemoteActionCompatParcelizer.size() > 0) {
                    final Iterator<BookshelfEntity> iterator3 = BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter).RemoteActionCompatParcelizer.iterator();
                    while (iterator3.hasNext()) {
                        final BookshelfEntity bookshelfEntity3 = iterator3.next();
                        if (bookshelfEntity3.equals(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                            bookshelfEntity3.setRequestedForDownload(false);
                            break;
                        }
                    }
                }
                if (BookshelfPresenter.RatingCompat(this.presenter) != null && BookshelfPresenter.RatingCompat(this.presenter).size() > 0) {
                    final Iterator<BookshelfEntity> iterator4 = BookshelfPresenter.RatingCompat(this.presenter).iterator();
                    while (iterator4.hasNext()) {
                        final BookshelfEntity bookshelfEntity4 = iterator4.next();
                        if (bookshelfEntity4.equals(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                            bookshelfEntity4.setRequestedForDownload(false);
                            break;
                        }
                    }
                }
                this.presenter.AudioAttributesImplBaseParcelizer.stopBookDownload(BookshelfPresenter.getDefaultImpl(this.presenter));
            }
            else if (this.presenter.AudioAttributesImplBaseParcelizer.storageFreeSpaceIsEnough(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                this.presenter.AudioAttributesImplBaseParcelizer.setBookRequestedForDownload(BookshelfPresenter.getDefaultImpl(this.presenter), true);
                BookshelfPresenter.getDefaultImpl(this.presenter).setRequestedForDownload(true);
                // Here requestBookForDownload is called before the lists are updated, whereas the
                // clearing branch stops the download only after its list updates. The four loops
                // are otherwise the same as above, with true in place of false.
                this.presenter.AudioAttributesImplBaseParcelizer.requestBookForDownload(BookshelfPresenter.getDefaultImpl(this.presenter));
                if (BookshelfPresenter.IconCompatParcelizer(this.presenter) != null && BookshelfPresenter.IconCompatParcelizer(this.presenter).size() > 0) {
                    final Iterator<BookshelfEntity> iterator5 = BookshelfPresenter.IconCompatParcelizer(this.presenter).iterator();
                    while (iterator5.hasNext()) {
                        final BookshelfEntity bookshelfEntity5 = iterator5.next();
                        if (bookshelfEntity5.equals(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                            bookshelfEntity5.setRequestedForDownload(true);
                            break;
                        }
                    }
                }
                if (BookshelfPresenter.AudioAttributesImplApi21Parcelizer(this.presenter) != null && BookshelfPresenter.AudioAttributesImplApi21Parcelizer(this.presenter).size() > 0) {
                    final Iterator<BookshelfEntity> iterator6 = BookshelfPresenter.AudioAttributesImplApi21Parcelizer(this.presenter).iterator();
                    while (iterator6.hasNext()) {
                        final BookshelfEntity bookshelfEntity6 = iterator6.next();
                        if (bookshelfEntity6.equals(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                            bookshelfEntity6.setRequestedForDownload(true);
                            break;
                        }
                    }
                }
                if (BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter).RemoteActionCompatParcelizer != null && BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter).RemoteActionCompatParcelizer.size() > 0) {
                    final Iterator<BookshelfEntity> iterator7 = BookshelfPresenter.AudioAttributesImplApi26Parcelizer(this.presenter).RemoteActionCompatParcelizer.iterator();
                    while (iterator7.hasNext()) {
                        final BookshelfEntity bookshelfEntity7 = iterator7.next();
                        if (bookshelfEntity7.equals(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                            bookshelfEntity7.setRequestedForDownload(true);
                            break;
                        }
                    }
                }
                if (BookshelfPresenter.RatingCompat(this.presenter) != null && BookshelfPresenter.RatingCompat(this.presenter).size() > 0) {
                    final Iterator<BookshelfEntity> iterator8 = BookshelfPresenter.RatingCompat(this.presenter).iterator();
                    while (iterator8.hasNext()) {
                        final BookshelfEntity bookshelfEntity8 = iterator8.next();
                        if (bookshelfEntity8.equals(BookshelfPresenter.getDefaultImpl(this.presenter))) {
                            bookshelfEntity8.setRequestedForDownload(true);
                            break;
                        }
                    }
                }
            }
            else {
                // The boolean passed with this message is false, while BookshelfPresenter$5 passes
                // true with its success message.
                BookshelfPresenter.access$7700(this.presenter, R.string.not_enough_disk_space_text, false);
            }
            // This sits outside the if/else, so it also runs after the no-space message, receiving
            // the entity with its flag unchanged.
            BookshelfPresenter.access$8000(this.presenter, BookshelfPresenter.getDefaultImpl(this.presenter), this.presenter.AudioAttributesImplBaseParcelizer.isTablet());
        }
    }
}
