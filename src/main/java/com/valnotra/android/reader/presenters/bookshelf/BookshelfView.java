/*
 * Declares the screen operations a bookshelf presenter drives: book lists and empty panels,
 * overlays and dialogs, messages, wait dialogs, filter dialogs and selection state. The
 * presenter's Runnables reach it by casting presenter.asBinder() to this type.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;

import java.util.ArrayList;
import java.util.List;

import o.ToolbarWidgetWrapper;

public interface BookshelfView extends ToolbarWidgetWrapper
{
    boolean applyBackKeyPressOnBookDetailsOverlay(boolean p0);
    
    void displayAddBookDialog();
    
    void displayBookDetailsOverlay(BookshelfEntity p0, boolean p1, boolean p2);
    
    void displayCloudBooks(List<BookshelfEntity> p0);
    
    void displayCloudBooksListEmptyPanel();
    
    /**
     * BookshelfPresenter$4 passes the current entity, isTablet() and isCloudTabSelected(), in that
     * order.
     */
    void displayEditBookDialog(BookshelfEntity p0, boolean p1, boolean p2);
    
    void displayLastReadCloudBooks(List<BookshelfEntity> p0);
    
    void displayNoInternetConnectionPanel();
    
    void displayOnDeviceBooks(List<BookshelfEntity> p0, List<BookshelfEntity> p1);
    
    void displayOnDeviceBooksListEmptyPanel();
    
    int getBooksPerPage();
    
    void hideBookDetailsOverlay(boolean p0);
    
    boolean isAppUpdateCheckRequired();
    
    /**
     * Read by BookshelfPresenter$4 and $8. In $8 it chooses between the two pairs of tag and
     * category lists given to the filter dialog.
     */
    boolean isCloudTabSelected();
    
    void onDeleteBook(BookshelfEntity p0, boolean p1);
    
    void onGetAppUpdateCheckResult(Constants.UPDATE_CHECK_RESULT p0);
    
    void onSearchTextChanged(boolean p0);
    
    void onVirtualBookshelfSelected(VirtualBookshelfEntity p0);
    
    void postDismissWaitDialog();
    
    void postShowWaitDialog(boolean p0, int p1);
    
    void removeCloudInformationViews();
    
    void removeOnDeviceInformationViews();
    
    void setAppUpdateIsChecked();
    
    void setOnCloudBooksListUpdateErrorVisible();
    
    void setOnCloudBooksListUpdateIndicatorVisible();
    
    void setOnCloudNoInternetConnectionFooterVisible();
    
    void setSearchVieldEnabled(boolean p0);
    
    /**
     * The phone variant takes one extra int between the facets and the lists, which
     * BookshelfPresenter$8 fills from phoneDialogValue. Both variants take the tag list before the
     * category list.
     */
    void showFilterDialogPhone(BookshelfFacetsEntity p0, int p1, ArrayList<BookshelfFacetsEntity.FacetTag> p2, ArrayList<BookshelfFacetsEntity.FacetCategory> p3);
    
    void showFilterDialogTablet(BookshelfFacetsEntity p0, ArrayList<BookshelfFacetsEntity.FacetTag> p1, ArrayList<BookshelfFacetsEntity.FacetCategory> p2);
    
    void showMessage(int p0, boolean p1);
    
    void showMessage(String p0, boolean p1);
    
    void switchToCloudTab();
    
    void uncheckFilterCheckbox();
    
    void updateBookInCloud(BookshelfEntity p0, boolean p1);
    
    void updateBookOnDevice(BookshelfEntity p0, boolean p1);
    
    void updateSelectionModeActions(boolean p0, int p1, VirtualBookshelfEntity p2);
}
