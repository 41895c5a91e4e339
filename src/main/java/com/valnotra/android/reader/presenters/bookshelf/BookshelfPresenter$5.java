/*
 * Applies the outcome of a request that changed a book's public-access setting. On success, the
 * current entity from getDefaultImpl(presenter) takes the new value under the presenter's lock,
 * book_is_updated_text is shown through access$7700 with true, and access$6800, access$8000 and
 * access$8100 run with isTablet(). On failure, errorMessage goes to access$7800.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.R;

public final class BookshelfPresenter$5 implements Runnable
{
    private BookshelfPresenter presenter;
    private boolean success;
    /**
     * publicAccess is used only when success is true, and errorMessage only when it is false.
     */
    private boolean publicAccess;
    private String errorMessage;
    
    public BookshelfPresenter$5(final BookshelfPresenter presenter, final boolean success, final boolean publicAccess, final String errorMessage) {
        this.presenter = presenter;
        this.success = success;
        this.publicAccess = publicAccess;
        this.errorMessage = errorMessage;
    }
    
    @Override
    public final void run() {
        // The no-argument ParcelableVolumeInfo() runs before the branch, on success and failure
        // alike.
        this.presenter.ParcelableVolumeInfo();
        if (this.success) {
            synchronized (BookshelfPresenter.ParcelableVolumeInfo(this.presenter)) {
                BookshelfPresenter.getDefaultImpl(this.presenter).setPublicAccess(this.publicAccess);
                BookshelfPresenter.access$7700(this.presenter, R.string.book_is_updated_text, true);
                BookshelfPresenter.access$6800(this.presenter, this.presenter.AudioAttributesImplBaseParcelizer.isTablet());
                BookshelfPresenter.access$8000(this.presenter, BookshelfPresenter.getDefaultImpl(this.presenter), this.presenter.AudioAttributesImplBaseParcelizer.isTablet());
                BookshelfPresenter.access$8100(this.presenter, BookshelfPresenter.getDefaultImpl(this.presenter), this.presenter.AudioAttributesImplBaseParcelizer.isTablet());
            }
        }
        else {
            BookshelfPresenter.access$7800(this.presenter, this.errorMessage);
        }
    }
}
