/*
 * Opens the filter dialog once facets have loaded, or reports errorMessage through access$7800
 * when the load failed. The view's isCloudTabSelected() picks which tag and category lists go with
 * the facets, and isTablet() picks the dialog: showFilterDialogTablet gets no phoneDialogValue,
 * while showFilterDialogPhone does. Each dialog call is made only when presenter.asInterface()
 * returns true.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;

public final class BookshelfPresenter$8 implements Runnable
{
    private BookshelfPresenter presenter;
    private boolean success;
    private BookshelfFacetsEntity facets;
    private int phoneDialogValue;
    private String errorMessage;
    
    public BookshelfPresenter$8(final BookshelfPresenter presenter, final boolean success, final BookshelfFacetsEntity facets, final int phoneDialogValue, final String errorMessage) {
        this.presenter = presenter;
        this.success = success;
        this.facets = facets;
        this.phoneDialogValue = phoneDialogValue;
        this.errorMessage = errorMessage;
    }
    
    @Override
    public final void run() {
        if (this.success) {
            // ParcelableVolumeInfo() runs only on the success path here, before any view call.
            this.presenter.ParcelableVolumeInfo();
            // A NullPointerException from any call in this block is caught and ignored, leaving no
            // dialog shown.
            try {
                // By the view's signatures, AudioAttributesCompatParcelizer(presenter) supplies
                // the tag list and write(presenter) the category list on the cloud tab. Off the
                // cloud tab they come from MediaBrowserCompatCustomActionResultReceiver(presenter)
                // and MediaBrowserCompatMediaItem(presenter). Example: the cloud tab on a phone
                // calls showFilterDialogPhone(facets, phoneDialogValue,
                // AudioAttributesCompatParcelizer(presenter), write(presenter)).
                if (((BookshelfView)this.presenter.asBinder()).isCloudTabSelected()) {
                    if (this.presenter.AudioAttributesImplBaseParcelizer.isTablet()) {
                        if (this.presenter.asInterface()) {
                            ((BookshelfView)this.presenter.asBinder()).showFilterDialogTablet(this.facets, BookshelfPresenter.AudioAttributesCompatParcelizer(this.presenter), BookshelfPresenter.write(this.presenter));
                        }
                    }
                    else if (this.presenter.asInterface()) {
                        ((BookshelfView)this.presenter.asBinder()).showFilterDialogPhone(this.facets, this.phoneDialogValue, BookshelfPresenter.AudioAttributesCompatParcelizer(this.presenter), BookshelfPresenter.write(this.presenter));
                    }
                }
                else if (this.presenter.AudioAttributesImplBaseParcelizer.isTablet()) {
                    if (this.presenter.asInterface()) {
                        ((BookshelfView)this.presenter.asBinder()).showFilterDialogTablet(this.facets, BookshelfPresenter.MediaBrowserCompatCustomActionResultReceiver(this.presenter), BookshelfPresenter.MediaBrowserCompatMediaItem(this.presenter));
                    }
                }
                else if (this.presenter.asInterface()) {
                    ((BookshelfView)this.presenter.asBinder()).showFilterDialogPhone(this.facets, this.phoneDialogValue, BookshelfPresenter.MediaBrowserCompatCustomActionResultReceiver(this.presenter), BookshelfPresenter.MediaBrowserCompatMediaItem(this.presenter));
                }
            }
            catch (NullPointerException ex) {}
        }
        else {
            BookshelfPresenter.access$7800(this.presenter, this.errorMessage);
        }
    }
}
