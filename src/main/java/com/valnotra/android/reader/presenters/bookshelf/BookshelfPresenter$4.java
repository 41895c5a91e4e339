/*
 * Shows the edit dialog for the presenter's current entity from getDefaultImpl(presenter), passing
 * isTablet() and the view's isCloudTabSelected(), but only when presenter.asInterface() returns
 * true.
 */
package com.valnotra.android.reader.presenters.bookshelf;

public final class BookshelfPresenter$4 implements Runnable
{
    private BookshelfPresenter presenter;
    
    public BookshelfPresenter$4(final BookshelfPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        if (this.presenter.asInterface()) {
            try {
                // Any NullPointerException raised in the locked block is caught and ignored, in
                // which case the dialog is simply not shown.
                synchronized (BookshelfPresenter.ParcelableVolumeInfo(this.presenter)) {
                    ((BookshelfView)this.presenter.asBinder()).displayEditBookDialog(BookshelfPresenter.getDefaultImpl(this.presenter), this.presenter.AudioAttributesImplBaseParcelizer.isTablet(), ((BookshelfView)this.presenter.asBinder()).isCloudTabSelected());
                }
            }
            catch (NullPointerException ex) {}
        }
    }
}
