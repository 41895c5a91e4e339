/*
 * Drives the bookshelf screen from one shared presenter instance. That instance keeps the cloud
 * book pages, the on-device book data, the search text, facet filters, the chosen virtual
 * bookshelf and selection-mode state across view attach and detach. Most work is wrapped in
 * Runnables handed to RemoteActionCompatParcelizer, with listLock guarding the book lists,
 * dialogLock guarding the wait-dialog record and stateLock guarding the cloud panel state. A
 * shelf, filter or search change clears the cloud list, resets paging to page 1 and either asks
 * the model for a new page or shows a no-internet panel. When a view attaches again, attachView
 * replays the remembered dialog and cloud panel onto it, so the new view matches what was shown
 * before.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import android.os.Bundle;
import android.util.SparseArray;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.bookshelf.BookshelfModel;
import com.valnotra.android.reader.model.bookshelf.BookshelfModelInterface;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntityReadingPosition;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.presenters.BasePresenter;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.BookItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import o.setTitleInt;

/**
 * Built only through getInstance, since the constructor is private; the static instance lives
 * until clearInstance or resetInstance sets it back to null.
 */
public class BookshelfPresenter extends BasePresenter {

    /**
     * Passed to the BasePresenter constructor along with the model.
     */
    private static final String TAG = "BookshelfPresenter";

    // Cloud tab information view states
    private static final int VIEW_STATE_ALL_BOOKS_LOADED = 0;
    /**
     * Each value below is written to viewState by exactly one show method, and attachView calls
     * that same method again to restore the panel.
     */
    private static final int VIEW_STATE_PROGRESS_INDICATOR_SHOWN = 1;
    private static final int VIEW_STATE_NO_INTERNET_FOOTER_SHOWN = 2;
    private static final int VIEW_STATE_CLOUD_BOOKS_LOAD_ERROR_SHOWN = 3;
    private static final int VIEW_STATE_NO_INTERNET_PANEL_SHOWN = 4;
    /**
     * Has no case of its own in attachView: it is reached through the default branch, so any
     * viewState outside 0 to 4 also restores the empty panel.
     */
    private static final int VIEW_STATE_CLOUD_BOOKS_EMPTY_SHOWN = 5;

    /**
     * Created lazily by getInstance; after a reset to null, the next getInstance builds a new
     * presenter with a fresh BookshelfModel.
     */
    private static BookshelfPresenter instance = null;

    /**
     * Also returned by getDefaultImpl; network requests, storage and database deletes, book syncs
     * and analytics logging all go through it.
     */
    public BookshelfModelInterface model;

    // Synchronization Objects
    public final Object listLock = new Object();
    /**
     * Guards dialogInfo, so that showWaitDialog, dismissWaitDialog and attachView agree on whether
     * a wait dialog should be showing.
     */
    public Object dialogLock;
    // Requested page number
    public int currentPage = 1;
    /**
     * Starts empty and is converted with toString for both cloud requests and on-device filtering,
     * so it must never be null.
     */
    public CharSequence searchText;
    /**
     * Stays null until filled outside this file; displayCloudBooks treats null as nothing to show,
     * and shelf, facet and search changes clear it in place rather than replacing it.
     */
    List<BookshelfEntity> cloudBooks;
    public BookshelfEntity selectedBook;
    public BookshelfEntityReadingPosition readingPosition;
    /**
     * Set to false here and read nowhere in this file.
     */
    public boolean cloudSyncPending = false;
    /**
     * Reset to 0 together with currentPage whenever the cloud list restarts from its first page.
     */
    public int syncState = 0;
    /**
     * The on-device book list is its RemoteActionCompatParcelizer field, the selected shelf is
     * copied into its write field, and its getDefaultImpl method receives the on-device tag,
     * category and search filters.
     */
    public setTitleInt onDeviceBooks = new setTitleInt();
    /**
     * Passed to the view alongside the filtered on-device list; removeFromOnDeviceBooksCache
     * deletes entries from it.
     */
    List<BookshelfEntity> onDeviceBooksCache;
    public int pageIndex;
    public boolean firstLoad = true;
    public VirtualBookshelfEntity virtualBookshelf;
    /**
     * While true, a tap on a book in MY_BOOKS_SECTION mode toggles it in selectedBooks instead of
     * opening details; shelf, facet and search changes switch it off and clear the view's
     * selection actions.
     */
    public boolean selectionMode;
    public VirtualBookshelfEntity lastVirtualBookshelf;
    /**
     * Keyed by book number; a set per key lets several item views share one book without
     * duplicates.
     */
    public SparseArray<Set<BookItemView>> bookViews;
    /**
     * -1 means no book; showBookDetails resets it to -1 each time a new overlay opens.
     */
    public int lastOpenedBookId;
    /**
     * On-device filters only; cloud requests use facetTags and facetCategories instead, so the two
     * tabs can filter differently.
     */
    public ArrayList<BookshelfFacetsEntity.FacetTag> selectedTags;
    public ArrayList<BookshelfFacetsEntity.FacetCategory> selectedCategories;
    // WaitDialog info
    public ExtendedWaitDialogWrapper.DialogInfo dialogInfo;
    // View States
    private int viewState;
    /**
     * If true when a view attaches, attachView reloads the current tab instead of redrawing cached
     * lists, and clears the flag before the reload runs.
     */
    private boolean pendingCloudReload;
    /**
     * Membership is tested with List.remove, so the toggle in showBookDetails depends on
     * BookshelfEntity.equals.
     */
    private List<BookshelfEntity> selectedBooks;
    List<BookshelfEntity> lastReadCloudBooks;
    /**
     * Collects every server page received by updateBooks; when the last page arrives, it is
     * compared by book copy ID with uploaded on-device books to find books that are gone.
     */
    private List<BookshelfEntity> loadedBooks;
    /**
     * Read from the view on each attach and used as the page size in requestCloudBooks.
     */
    private int booksPerPage;
    // Facet Tags and Categories
    private ArrayList<BookshelfFacetsEntity.FacetTag> facetTags;
    private ArrayList<BookshelfFacetsEntity.FacetCategory> facetCategories;
    /**
     * Number of the next server page in updateBooks; while it is 1, the next non-empty page starts
     * a new loadedBooks list.
     */
    private int loadPage;

    /**
     * Book lists start as null while filter lists start empty; the same model goes to
     * BasePresenter and to the model field.
     */
    private BookshelfPresenter(BookshelfModelInterface bookshelfModel) {
        super(TAG, bookshelfModel);

        onDeviceBooksCache = null;
        cloudBooks = null;
        lastReadCloudBooks = null;
        searchText = "";
        facetTags = new ArrayList<>();
        facetCategories = new ArrayList<>();
        selectedTags = new ArrayList<>();
        selectedCategories = new ArrayList<>();
        readingPosition = null;
        dialogLock = new Object();
        dialogInfo = null;
        bookViews = new SparseArray<>();
        viewState = VIEW_STATE_ALL_BOOKS_LOADED;
        lastOpenedBookId = -1;
        pendingCloudReload = false;
        syncState = 0;
        virtualBookshelf = null;
        selectedBooks = new ArrayList<>();

        selectedBook = null;
        loadedBooks = null;
        loadPage = 1;
        model = bookshelfModel;
    }

    /**
     * Not synchronized: two first calls at the same moment could each see null.
     */
    public static BookshelfPresenter getInstance() {
        if (instance == null) {
            instance = new BookshelfPresenter(new BookshelfModel());
        }
        return instance;
    }

    /**
     * Drops the shared reference and then calls onTransact; code that still holds this object can
     * keep using it, but getInstance will build a new presenter.
     */
    public final void clearInstance() {
        instance = null;
        onTransact();
    }

    /**
     * Returns the model this presenter was built with.
     */
    @Override
    public final Object getDefaultImpl() {
        return model;
    }

    /**
     * Does nothing without a view. A shelf whose id is null is stored as null, so a null shelf and
     * an id-less shelf both mean no shelf is selected.
     */
    public final void selectVirtualBookshelf(VirtualBookshelfEntity bookshelf) {
        if (asBinder() == null) {
            return;
        }
        this.virtualBookshelf = bookshelf == null || bookshelf.getId() == null ? null : bookshelf;

        // Leaves selection mode before the shelf switch, so the view drops its selection actions
        // for the old shelf.
        if (selectionMode) {
            selectionMode = false;
            RemoteActionCompatParcelizer(new Runnable() {
                @Override
                public final void run() {
                    ((BookshelfView) BookshelfPresenter.this.asBinder()).updateSelectionModeActions(false, 0, null);
                }
            });
        }
        RemoteActionCompatParcelizer(new Runnable() {
            @Override
            public final void run() {
                // The reload runs under listLock, so clearing cloudBooks and resetting paging
                // cannot interleave with other list updates.
                synchronized (BookshelfPresenter.this.listLock) {
                    BookshelfView bookshelfView = (BookshelfView) asBinder();
                    if (bookshelfView != null) {
                        bookshelfView.onVirtualBookshelfSelected(virtualBookshelf);
                        // Keeps the on-device filter in step with the shelf the view now shows.
                        onDeviceBooks.write = virtualBookshelf;

                        if (bookshelfView.isCloudTabSelected()) {
                            if (cloudBooks != null) {
                                cloudBooks.clear();
                            }
                            // displayIfEmpty true pushes the now-empty list to the view without
                            // touching panels, so the old shelf's books disappear before the new
                            // request returns.
                            displayCloudBooks(false, true);
                            // currentPage must be 1 before requestCloudBooks, because the request
                            // reads currentPage.
                            currentPage = 1;
                            syncState = 0;
                            if (model.isNetworkAvailable()) {
                                showCloudLoadingIndicator();
                                requestCloudBooks(true);
                            } else {
                                showNoInternetPanel();
                            }
                        } else {
                            showOnDeviceBooks();
                        }
                    }
                }
            }
        });
    }

    /**
     * Routes the untyped attach call to attachView.
     */
    @Override
    public final boolean asInterface(Object view) {
        return attachView((BookshelfView) view);
    }

    /**
     * Acts only if the base class accepts the view, and returns that result.
     */
    public final boolean attachView(final BookshelfView bookshelfView) {
        boolean asInterface = super.asInterface(bookshelfView);
        if (asInterface) {
            // The page size is taken from the view on every attach, so a new layout can change how
            // many cloud books a request asks for.
            booksPerPage = bookshelfView.getBooksPerPage();

            asBinder();
            model.onViewBind(bookshelfView);
            model.startBookKeysOptimization();
            // The app-update request is sent only when the view asks for a check and the network
            // is available.
            if (isAppUpdateRequired() && model.isNetworkAvailable()) {
                model.sendGetAppUpdateInformationRequest(0);
            }
            // When RemoteActionCompatParcelizer() is true, the search, the cloud paging and the
            // on-device sync paging all restart at page 1. Otherwise the earlier UI state is
            // replayed onto this view.
            if (RemoteActionCompatParcelizer()) {
                searchText = "";
                synchronized (listLock) {
                    currentPage = 1;
                    syncState = 0;
                    cloudBooks = null;
                }
                loadedBooks = null;
                loadPage = 1;
            } else {
                // A recorded dialog is shown again with force set to true; with no record, any
                // leftover dialog is dismissed.
                synchronized (dialogLock) {
                    if (dialogInfo == null) {
                        dismissWaitDialog();
                    } else {
                        showWaitDialog(dialogInfo.cancellable, dialogInfo.code, true);
                    }
                }
                // A pending reload requests a refreshed first cloud page, or redisplays the
                // on-device books, depending on the selected tab.
                if (pendingCloudReload) {
                    pendingCloudReload = false;
                    if (bookshelfView.isCloudTabSelected()) {
                        RemoteActionCompatParcelizer(new Runnable() {
                            @Override
                            public final void run() {
                                synchronized (listLock) {
                                    showCloudLoadingIndicator();
                                    currentPage = 1;
                                    syncState = 0;
                                    BookshelfPresenter.this.requestCloudBooks(true);
                                }
                            }
                        });
                    } else {
                        RemoteActionCompatParcelizer(new Runnable() {
                            @Override
                            public final void run() {
                                showOnDeviceBooks();
                            }
                        });
                    }
                } else if (dialogInfo == null) {
                    // With no pending reload and no wait dialog, the cached lists are redrawn;
                    // displayIfEmpty false means a null or empty cloud list is not pushed.
                    displayCloudBooks(false, false);
                    showOnDeviceBooks();
                }
                // Replays the last cloud panel: each case calls the method that set this
                // viewState, which writes the same value again.
                synchronized (stateLock) {
                    switch (viewState) {
                        case VIEW_STATE_ALL_BOOKS_LOADED:
                            clearCloudInformation();
                            break;
                        case VIEW_STATE_PROGRESS_INDICATOR_SHOWN:
                            showCloudLoadingIndicator();
                            break;
                        case VIEW_STATE_NO_INTERNET_FOOTER_SHOWN:
                            showNoInternetFooter();
                            break;
                        case VIEW_STATE_CLOUD_BOOKS_LOAD_ERROR_SHOWN:
                            showCloudErrorPanel();
                            break;
                        case VIEW_STATE_NO_INTERNET_PANEL_SHOWN:
                            showNoInternetPanel();
                            break;
                        default:
                            showCloudEmptyPanel();
                            break;
                    }
                }
            }
        }
        return asInterface;
    }

    /**
     * Detach path: when the base class releases the view, the view is asked to dismiss its wait
     * dialog, but dialogInfo is kept so a later attachView can show the dialog again.
     */
    @Override
    public final boolean asBinder(Object view) {
        BookshelfView bookshelfView = (BookshelfView) view;
        asBinder();
        if (super.asBinder(bookshelfView)) {
            bookshelfView.postDismissWaitDialog();
            return true;
        }

        return false;
    }

    /**
     * Typed counterpart of asBinder(Object), with the same detach behaviour.
     */
    public final boolean detachView(BookshelfView bookshelfView) {
        asBinder();
        if (super.asBinder(bookshelfView)) {
            bookshelfView.postDismissWaitDialog();
            return true;
        }

        return false;
    }

    /**
     * Same steps as clearInstance: drops the shared reference and then calls onTransact.
     */
    public final void resetInstance() {
        instance = null;
        onTransact();
    }

    /**
     * Lets the details overlay handle the back key; with no view, the NullPointerException is
     * caught and false is returned.
     */
    public final boolean applyBackKeyPress() {
        try {
            return ((BookshelfView) asBinder()).applyBackKeyPressOnBookDetailsOverlay(model.isTablet());
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Pages through the server's book list to sync on-device copies. Each non-empty page is
     * synced, added to loadedBooks, and page loadPage+1 of 20 is requested. An empty or null page
     * ends the run: uploaded on-device books missing from loadedBooks are deleted, and the rest
     * have their expiration date updated if encrypted. Example: pages of 20, 20 and 5 raise
     * loadPage to 4 and hold 45 books; the empty page 4 then triggers the check and resets
     * loadPage to 1.
     */
    public final void updateBooks(final BookshelfEntity[] books, final boolean appendRequested) {
        ValnotraUtils.arraySize(books);
        ValnotraUtils.listSize(loadedBooks);
        RemoteActionCompatParcelizer(new Runnable() {
            @Override
            public final void run() {
                synchronized (listLock) {
                    if (appendRequested) {
                        if (books == null || books.length <= 0) {
                            setTitleInt sti = onDeviceBooks;
                            boolean found = false;
                            if (sti.RemoteActionCompatParcelizer != null) {
                                // Walks the on-device list from its last element to its first.
                                for (int i = sti.RemoteActionCompatParcelizer.size() - 1; i >= 0; i = i - 1) {
                                    BookshelfEntity bookshelfEntity = sti.RemoteActionCompatParcelizer.get(i);
                                    if (bookshelfEntity.isUploaded()) {
                                        boolean isStill = false;
                                        // If loadedBooks is null because no page arrived before
                                        // the empty one, isStill stays false, so every uploaded
                                        // on-device book is deleted.
                                        if (loadedBooks != null) {
                                            Iterator<BookshelfEntity> iterator = loadedBooks.iterator();
                                            while (true) {
                                                if (!iterator.hasNext()) {
                                                    break;
                                                } else if (iterator.next().getBookCopyID() == bookshelfEntity.getBookCopyID()) {
                                                    isStill = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!isStill) {
                                            model.deleteBookFromStorage(bookshelfEntity);
                                            model.deleteBookFromDB(bookshelfEntity);
                                            // If the deleted book is open in the details overlay,
                                            // the overlay is hidden and selectedBook is cleared.
                                            if (selectedBook != null && selectedBook.getBookCopyID() == bookshelfEntity.getBookCopyID()) {
                                                hideBookDetailsOverlay(model.isTablet());
                                                selectedBook = null;
                                            }
                                            found = true;
                                        } else if (bookshelfEntity.isEncrypted()) {
                                            model.updateBookExpirationDate(bookshelfEntity);
                                        }
                                    }
                                }
                                // Redisplays the on-device books only when at least one book was
                                // deleted and asInterface() holds.
                                if (found && asInterface()) {
                                    RemoteActionCompatParcelizer(new Runnable() {
                                        @Override
                                        public final void run() {
                                            showOnDeviceBooks();
                                        }
                                    });
                                }
                            }
                            // Resets paging so the next run starts a new loadedBooks list.
                            loadedBooks = null;
                            loadPage = 1;
                        } else {
                            // Only the first page creates a new list; later pages append to it.
                            if (1 == loadPage) {
                                loadedBooks = new ArrayList<>();
                            }
                            for (BookshelfEntity syncBook : books) {
                                // A failing sync of one book is swallowed, so the rest of the page
                                // is still synced and paging goes on.
                                try {
                                    model.syncBook(syncBook);
                                } catch (Exception e) {
                                }
                            }
                            loadedBooks.addAll(Arrays.asList(books));
                            loadPage++;
                            // Passes the current on-device list along with the request for the
                            // next page.
                            model.sendGetBooksRequest(loadPage, 20, onDeviceBooks.RemoteActionCompatParcelizer);
                        }
                    } else {
                        // A call with appendRequested false just resets paging, without touching
                        // any book.
                        loadedBooks = null;
                        loadPage = 1;
                    }
                }
            }
        });
    }

    /**
     * In selection mode with MY_BOOKS_SECTION, a tap only toggles the book's selection. Otherwise
     * a loaned book shows a message, and any other book becomes selectedBook and opens the details
     * overlay. Sample books, those whose getFullVersionBookID is positive, also log an analytics
     * event that names the tab.
     */
    public final void showBookDetails(final BookshelfEntity book, BookItemView.MODE mode, final boolean fromUser, final boolean fromCloudBooks) {
        if (selectionMode && mode == BookItemView.MODE.MY_BOOKS_SECTION) {
            enterSelectionMode();
            // Toggles the book's selection
            RemoteActionCompatParcelizer(new Runnable() {
                @Override
                public final void run() {
                    synchronized (listLock) {
                        // remove returns false when the book was not selected, so the same tap
                        // adds it; a second tap on it removes it again.
                        if (!selectedBooks.remove(book)) {
                            selectedBooks.add(book);
                        }
                        try {
                            if (asInterface()) {
                                ((BookshelfView) asBinder()).updateSelectionModeActions(selectionMode, selectedBooks.size(), lastVirtualBookshelf);
                            }
                        } catch (NullPointerException e) {
                        }
                    }
                }
            });
            return;
        }
        RemoteActionCompatParcelizer(new Runnable() {
            @Override
            public final void run() {
                if (book.isLoaned()) {
                    showMessage(R.string.book_is_loaned_text, false);
                } else {
                    synchronized (listLock) {
                        selectedBook = book;
                        // Only sample books are logged; from_user tells a user tap apart from an
                        // automatic open.
                        if (book.getFullVersionBookID() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("from_user", fromUser);
                            model.logEventToFirebaseAnalytics(fromCloudBooks ? "bookshelf_cloud_tab_select_sample" : "bookshelf_ondevice_tab_select_sample", bundle);
                        }
                        if (asInterface()) {
                            try {
                                BookshelfView bookshelfView = (BookshelfView) asBinder();
                                bookshelfView.displayBookDetailsOverlay(book, model.isTablet(), fromCloudBooks);
                                // Before the new request, lastOpenedBookId and readingPosition are
                                // cleared and the model's ignoreGetBookReadingPositionResponse is
                                // called, so values from the previous book are not kept for this
                                // one.
                                model.ignoreGetBookReadingPositionResponse();
                                lastOpenedBookId = -1;
                                readingPosition = null;
                                model.sendGetBookReadingPositionRequest(selectedBook);
                            } catch (NullPointerException e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * On the cloud tab, the facets become the cloud request filters and the list restarts at page
     * 1. On the device tab, they become selectedTags and selectedCategories and go with the search
     * text to onDeviceBooks.getDefaultImpl before the list is redisplayed. The filter checkbox is
     * then unchecked on the calling thread.
     */
    public final void updateFacets(final ArrayList<BookshelfFacetsEntity.FacetTag> tags, final ArrayList<BookshelfFacetsEntity.FacetCategory> categories) {
        if (tags != null) {
            tags.size();
        }
        if (categories != null) {
            categories.size();
        }
        RemoteActionCompatParcelizer(new Runnable() {
            @Override
            public final void run() {
                synchronized (listLock) {
                    if (selectionMode) {
                        selectionMode = false;
                        RemoteActionCompatParcelizer(new Runnable() {
                            @Override
                            public final void run() {
                                ((BookshelfView) asBinder()).updateSelectionModeActions(false, 0, null);
                            }
                        });
                    }
                    try {
                        BookshelfView bookshelfView = (BookshelfView) asBinder();
                        if (bookshelfView.isCloudTabSelected()) {
                            // The caller's lists are stored by reference, so later changes the
                            // caller makes to them affect the next cloud request.
                            facetTags = tags;
                            facetCategories = categories;
                            if (cloudBooks != null) {
                                cloudBooks.clear();
                            }
                            displayCloudBooks(false, true);
                            currentPage = 1;
                            syncState = 0;
                            if (model.isNetworkAvailable()) {
                                showCloudLoadingIndicator();
                                // Sends refresh false, whereas a shelf change sends true; the flag
                                // is passed straight to the model.
                                requestCloudBooks(false);
                            } else {
                                showNoInternetPanel();
                            }
                        } else {
                            selectedTags = tags;
                            selectedCategories = categories;
                            onDeviceBooks.getDefaultImpl(selectedTags, selectedCategories, searchText.toString());
                            showOnDeviceBooks();
                        }
                    } catch (NullPointerException e) {
                    }
                }
            }
        });
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).uncheckFilterCheckbox();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Acts only while the cloud tab is selected and a view is present; otherwise searchText is
     * left unchanged.
     */
    public final void updateSearchText(String searchQuery) {
        try {
            if (!asInterface()) {
                return;
            }
            if (!((BookshelfView) asBinder()).isCloudTabSelected()) {
                return;
            }
        } catch (NullPointerException e) {
            return;
        }

        searchText = new String(searchQuery);

        synchronized (listLock) {
            if (selectionMode) {
                selectionMode = false;
                RemoteActionCompatParcelizer(new Runnable() {
                    @Override
                    public final void run() {
                        ((BookshelfView) asBinder()).updateSelectionModeActions(false, 0, null);
                    }
                });
            }
            if (cloudBooks != null) {
                cloudBooks.clear();
            }
        }
        // Unlike the shelf and facet paths, this reload runs on the calling thread rather than in
        // a Runnable, and only the selection reset and list clearing are under listLock.
        displayCloudBooks(false, true);
        currentPage = 1;
        syncState = 0;

        if (model.isNetworkAvailable()) {
            showCloudLoadingIndicator();
            requestCloudBooks(false);
        } else {
            showNoInternetPanel();
        }
    }

    /**
     * Requests a refreshed page at the current currentPage, which this method does not reset;
     * without network, showFooter chooses the footer over the full-screen panel.
     */
    public final void refreshCloudBooks(boolean showFooter) {
        if (model.isNetworkAvailable()) {
            showCloudLoadingIndicator();
            requestCloudBooks(true);
        } else if (showFooter) {
            showNoInternetFooter();
        } else {
            showNoInternetPanel();
        }
    }

    /**
     * Skips books whose book number and copy ID are both zero or negative, and ignores a null
     * list. Only the first equal element is removed, so later duplicates stay.
     */
    private void removeBookFromList(BookshelfEntity bookshelfEntity, List<BookshelfEntity> list) {
        if (bookshelfEntity.getBookNumber() > 0 || bookshelfEntity.getBookCopyID() > 0) {
            synchronized (listLock) {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).equals(bookshelfEntity)) {
                            list.remove(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the current search text, facets, shelf, page and page size, so those
     * fields must be set before calling.
     */
    public void requestCloudBooks(boolean refresh) {
        model.sendGetBooksRequest(searchText.toString(), facetTags, facetCategories, virtualBookshelf, currentPage, booksPerPage, refresh);
    }

    /**
     * The dialog is recorded before it is shown, so a view attached later can show it again even
     * if no view is present now.
     */
    public void showWaitDialog(boolean cancellable, int code, boolean force) {
        synchronized (dialogLock) {
            dialogInfo = new ExtendedWaitDialogWrapper.DialogInfo(cancellable, code);
        }
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).postShowWaitDialog(cancellable, code);
            }
        } catch (NullPointerException e) {
        }
    }

    // Object locking
    private Object stateLock = new Object();

    /**
     * State is recorded before the view is touched, so attachView can restore it later; on the
     * cloud tab, the search field is disabled until clearCloudInformation enables it again.
     */
    public final void showCloudLoadingIndicator() {
        synchronized (stateLock) {
            viewState = VIEW_STATE_PROGRESS_INDICATOR_SHOWN;
        }
        try {
            if (asInterface()) {
                if (((BookshelfView) asBinder()).isCloudTabSelected()) {
                    try {
                        if (asInterface()) {
                            ((BookshelfView) asBinder()).setSearchVieldEnabled(false);
                        }
                    } catch (NullPointerException e) {
                    }
                }
                ((BookshelfView) asBinder()).setOnCloudBooksListUpdateIndicatorVisible();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Records the error state so attachView can show the error panel again, then asks the view to
     * show it.
     */
    public final void showCloudErrorPanel() {
        synchronized (stateLock) {
            viewState = VIEW_STATE_CLOUD_BOOKS_LOAD_ERROR_SHOWN;
        }
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).setOnCloudBooksListUpdateErrorVisible();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Records the footer state so attachView can show it again; refreshCloudBooks picks this over
     * the full panel when showFooter is true.
     */
    public void showNoInternetFooter() {
        synchronized (stateLock) {
            viewState = VIEW_STATE_NO_INTERNET_FOOTER_SHOWN;
        }
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).setOnCloudNoInternetConnectionFooterVisible();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Marks all books as loaded, enables the search field again on the cloud tab, and removes the
     * cloud info views.
     */
    private void clearCloudInformation() {
        synchronized (stateLock) {
            viewState = VIEW_STATE_ALL_BOOKS_LOADED;
        }
        try {
            if (asInterface()) {
                if (((BookshelfView) asBinder()).isCloudTabSelected()) {
                    try {
                        if (asInterface()) {
                            ((BookshelfView) asBinder()).setSearchVieldEnabled(true);
                        }
                    } catch (NullPointerException e) {
                    }
                }
                ((BookshelfView) asBinder()).removeCloudInformationViews();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Records the empty state so attachView can show the empty panel again, then asks the view to
     * show it.
     */
    private void showCloudEmptyPanel() {
        synchronized (stateLock) {
            viewState = VIEW_STATE_CLOUD_BOOKS_EMPTY_SHOWN;
        }
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).displayCloudBooksListEmptyPanel();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Records the no-internet panel state so attachView can show it again, then asks the view to
     * show it.
     */
    public final void showNoInternetPanel() {
        synchronized (stateLock) {
            viewState = VIEW_STATE_NO_INTERNET_PANEL_SHOWN;
        }
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).displayNoInternetConnectionPanel();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Clears the record first, so attachView will not show the dialog again.
     */
    final void dismissWaitDialog() {
        synchronized (dialogLock) {
            dialogInfo = null;
        }
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).postDismissWaitDialog();
            }
        } catch (NullPointerException e) {
        }
    }

    // APP version check
    private boolean isAppUpdateRequired() {
        // Returns false when no view is attached, so no app-update request is sent.
        try {
            if (asInterface()) {
                return ((BookshelfView) asBinder()).isAppUpdateCheckRequired();
            }
        } catch (NullPointerException e) {
        }
        return false;
    }

    /**
     * Shows the list when it is non-null and either non-empty or displayIfEmpty; with
     * updatePanels, the info panels are cleared first. Otherwise the empty panel appears only if
     * updatePanels is true. Example: a null list with (true, false) shows the empty panel; an
     * empty list with (false, true) is pushed as is and the panels stay unchanged.
     */
    private void displayCloudBooks(boolean updatePanels, boolean displayIfEmpty) {
        synchronized (listLock) {
            if (cloudBooks != null && (cloudBooks.size() > 0 || displayIfEmpty)) {
                if (updatePanels) {
                    clearCloudInformation();
                }
                try {
                    if (asInterface()) {
                        ((BookshelfView) asBinder()).displayCloudBooks(cloudBooks);
                    }
                } catch (NullPointerException e) {
                }
            } else if (updatePanels) {
                showCloudEmptyPanel();
            }
        }
    }

    /**
     * Builds the list to show from onDeviceBooks' own three stored values. A non-empty result
     * removes the info views and is shown together with onDeviceBooksCache; an empty result or a
     * null onDeviceBooks shows the empty panel.
     */
    public final void showOnDeviceBooks() {
        synchronized (listLock) {
            if (onDeviceBooks != null) {
                List<BookshelfEntity> displayList = onDeviceBooks.asInterface(onDeviceBooks.asInterface, onDeviceBooks.onTransact, onDeviceBooks.getDefaultImpl);
                if (displayList.size() > 0) {
                    try {
                        if (asInterface()) {
                            ((BookshelfView) asBinder()).removeOnDeviceInformationViews();
                        }
                    } catch (NullPointerException e) {
                    }
                    try {
                        if (asInterface()) {
                            ((BookshelfView) asBinder()).displayOnDeviceBooks(displayList, onDeviceBooksCache);
                        }
                    } catch (NullPointerException e) {
                    }
                } else {
                    try {
                        if (asInterface()) {
                            ((BookshelfView) asBinder()).displayOnDeviceBooksListEmptyPanel();
                        }
                    } catch (NullPointerException e) {
                    }
                }
            } else {
                try {
                    if (asInterface()) {
                        ((BookshelfView) asBinder()).displayOnDeviceBooksListEmptyPanel();
                    }
                } catch (NullPointerException e) {
                }
            }
        }
    }

    /**
     * Does nothing if selection mode is already on; otherwise tells the view the current selection
     * count and lastVirtualBookshelf.
     */
    public final void enterSelectionMode() {
        if (selectionMode) {
            return;
        }
        selectionMode = true;
        BookshelfView bookshelfView = (BookshelfView) asBinder();
        boolean z = selectionMode;
        int size = selectedBooks.size();
        VirtualBookshelfEntity virtualBookshelfEntity = lastVirtualBookshelf;
        bookshelfView.updateSelectionModeActions(z, size, virtualBookshelfEntity);
    }

    /**
     * Creates the set for a book number on first use; HashSet equality means adding the same view
     * twice keeps a single entry.
     */
    public final void addBookView(int bookNumber, BookItemView bookItemView) {
        Set<BookItemView> bookItemViewSet = bookViews.get(bookNumber);

        if (bookItemViewSet == null) {
            bookItemViewSet = new HashSet<>();
            bookViews.put(bookNumber, bookItemViewSet);
        }
        bookItemViewSet.add(bookItemView);
    }

    /**
     * Reads lastReadCloudBooks under listLock, the same lock removeBookFromList holds while it
     * changes the list.
     */
    void displayLastReadCloudBooks() {
        synchronized (listLock) {
            try {
                if (asInterface()) {
                    ((BookshelfView) asBinder()).displayLastReadCloudBooks(lastReadCloudBooks);
                }
            } catch (NullPointerException e) {
            }
        }
    }

    void hideBookDetailsOverlay(boolean isTablet) {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).hideBookDetailsOverlay(isTablet);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Passes a null mode, so the selection-mode branch never applies and the book always opens, or
     * shows the loaned message if it is loaned.
     */
    void showBookDetails(BookshelfEntity book) {
        showBookDetails(book, null, false, false);
    }

    void notifyBookDeleted(BookshelfEntity book, boolean flag) {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).onDeleteBook(book, flag);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Removes the book from the cloud list only; the view is not updated here.
     */
    void removeFromCloudBooks(BookshelfEntity book) {
        removeBookFromList(book, cloudBooks);
    }

    /**
     * Removes the book from the last-read cloud list only; the view is not updated here.
     */
    void removeFromLastReadCloudBooks(BookshelfEntity book) {
        removeBookFromList(book, lastReadCloudBooks);
    }

    /**
     * Removes the book from the on-device cache only; the view is not updated here.
     */
    void removeFromOnDeviceBooksCache(BookshelfEntity book) {
        removeBookFromList(book, onDeviceBooksCache);
    }

    /**
     * Removes the book from the list held inside onDeviceBooks only; the view is not updated here.
     */
    void removeFromOnDeviceBooks(BookshelfEntity book) {
        removeBookFromList(book, onDeviceBooks.RemoteActionCompatParcelizer);
    }

    /**
     * Redraws both tabs; displayIfEmpty false means a null or empty cloud list is not pushed to
     * the view.
     */
    void refreshBookLists() {
        RemoteActionCompatParcelizer(new Runnable() {
            @Override
            public final void run() {
                displayCloudBooks(false, false);
                showOnDeviceBooks();
            }
        });
    }

    /**
     * Tells the view the app-update check is done, so isAppUpdateRequired can return false on
     * later attaches if the view reports it that way.
     */
    void setAppUpdateIsChecked() {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).setAppUpdateIsChecked();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Enables the search field again on its own, without changing viewState.
     */
    void enableSearchField() {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).setSearchVieldEnabled(true);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Shows a message from a string resource; the flag is passed through to the view unchanged.
     */
    void showMessage(int messageId, boolean flag) {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).showMessage(messageId, flag);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Shows a text message, always passing true as the view's flag.
     */
    void showMessage(String message) {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).showMessage(message, true);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Switches the view to the cloud tab; nothing is reloaded here.
     */
    void switchToCloudTab() {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).switchToCloudTab();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Passes the book and flag to the view's cloud-tab update.
     */
    void updateBookInCloud(BookshelfEntity book, boolean flag) {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).updateBookInCloud(book, flag);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Passes the book and flag to the view's on-device update.
     */
    void updateBookOnDevice(BookshelfEntity book, boolean flag) {
        try {
            if (asInterface()) {
                ((BookshelfView) asBinder()).updateBookOnDevice(book, flag);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Shows a non-cancellable wait dialog with code 1105; the code is kept in dialogInfo, so
     * attachView shows the same dialog again.
     */
    void showSyncWaitDialog() {
        showWaitDialog(false, 1105, true);
    }
}
