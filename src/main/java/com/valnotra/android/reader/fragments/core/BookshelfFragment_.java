/*
 * Adds runtime wiring to BookshelfFragment: its views, click handlers, the bookToReadStoreID
 * argument, and hops onto the UI thread. onCreate makes this instance's OnViewChangedNotifier
 * current, registers the fragment with it and reads its arguments, all before the superclass
 * onCreate runs. onCreateView keeps the root view, and onViewCreated then fires the notifier, so
 * onViewChanged binds the tab layout, pager, overlay and four buttons before calling initViews.
 * Every override from postShowWaitDialog onward posts the matching superclass call to the UI
 * thread, so callers on any thread can use them. FragmentBuilder_ creates instances carrying the
 * argument bundle that onCreate later reads.
 */
package com.valnotra.android.reader.fragments.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.views.bookshelf.BookshelfViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookshelfFragment_
    extends BookshelfFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's setter and injectFragmentArguments_, so both read and
     * write the same entry.
     */
    public static final String BOOK_TO_READ_STORE_ID_ARG = "bookToReadStoreID";
    /**
     * Owned by this instance; the listener registered in init_ lands here because onCreate makes
     * this notifier current first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backing store for BeanHolder, with at most one bean per class key; a second putBean for the
     * same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so this
        // swap sends the registration to this fragment's notifier; the previous one is restored
        // afterwards for the caller.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so bookToReadStoreID is already set from the arguments when
        // the superclass onCreate reads it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so lookups in those
        // windows yield null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets first chance to supply a view; only when it returns null is the tabs
        // container inflated, with attachToRoot false because the fragment manager attaches the
        // returned view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bookshelf_tabscontainer, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so superclass teardown can still use the views, and so
        // the fragment does not hold the destroyed hierarchy while it lives on.
        contentView_ = null;
        tabLayout = null;
        viewPager = null;
        bookDetailsOverlay = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Called from onCreate, so the arguments are read once per creation, including re-creation
        // from saved state.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and after onCreateView has stored contentView_, which
        // onViewChanged needs for its id lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BookshelfFragment_.FragmentBuilder_ builder() {
        return new BookshelfFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        // Returns null for a class that was never put; the unchecked cast holds because putBean's
        // signature ties each value to its class key.
        return (T) beans_.get(clazz);
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets null when the id is absent from the inflated layout.
        tabLayout = hasViews.internalFindViewById(R.id.bookshelf_tablayout);
        viewPager = hasViews.internalFindViewById(R.id.bookshelf_viewpager);
        bookDetailsOverlay = hasViews.internalFindViewById(R.id.book_details_dialog_frame);
        View view_bookshelf_add_book_to_IV = hasViews.internalFindViewById(R.id.bookshelf_add_book_to_device_button);
        View view_book_details_set_private_BT = hasViews.internalFindViewById(R.id.book_details_dialog_private_button);
        View view_book_details_dialog_edit_BT = hasViews.internalFindViewById(R.id.book_details_dialog_edit_button);
        View view_book_details_dialog_read_BT = hasViews.internalFindViewById(R.id.book_details_dialog_read_button);
        // A handler is attached only when the button exists in the layout; a missing button is
        // skipped without error.
        if (view_bookshelf_add_book_to_IV!= null) {
            view_bookshelf_add_book_to_IV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onAddBookToDeviceButtonClick();
                }

            }
            );
        }
        if (view_book_details_set_private_BT!= null) {
            view_book_details_set_private_BT.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onTogglePrivacyButtonClick();
                }

            }
            );
        }
        if (view_book_details_dialog_edit_BT!= null) {
            view_book_details_dialog_edit_BT.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onEditBookDeviceClick();
                }

            }
            );
        }
        if (view_book_details_dialog_read_BT!= null) {
            view_book_details_dialog_read_BT.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onReadButtonClick();
                }

            }
            );
        }
        // Called last so initViews sees the bound fields and the handlers already in place.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no such key, bookToReadStoreID keeps the value the superclass gives
        // it; the key check stops getInt from writing its default 0.
        if (args_!= null) {
            if (args_.containsKey(BookshelfFragment_.BOOK_TO_READ_STORE_ID_ARG)) {
                bookToReadStoreID = args_.getInt(BookshelfFragment_.BOOK_TO_READ_STORE_ID_ARG);
            }
        }
    }

    @Override
    public void postShowWaitDialog(final boolean immediately, final int additionalServiceCallsCount) {
        // The call is posted to the UI thread with zero delay, so this method returns before the
        // superclass version runs; calls made from one thread run in the order they were posted.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.postShowWaitDialog(immediately, additionalServiceCallsCount);
            }

        }
        , 0);
    }

    @Override
    public void postDismissWaitDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.postDismissWaitDialog();
            }

        }
        , 0);
    }

    @Override
    public void onGetAppUpdateCheckResult(final Constants.UPDATE_CHECK_RESULT result) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.onGetAppUpdateCheckResult(result);
            }

        }
        , 0);
    }

    @Override
    public void showMessage(final int resID, final boolean waitDialogDismiss) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.showMessage(resID, waitDialogDismiss);
            }

        }
        , 0);
    }

    @Override
    public void showMessage(final String text, final boolean waitDialogDismiss) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.showMessage(text, waitDialogDismiss);
            }

        }
        , 0);
    }

    @Override
    public void displayBookDetailsOverlay(final BookshelfEntity bookEntity, final boolean fromLocalTabs, final boolean dismissWaitDialog) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayBookDetailsOverlay(bookEntity, fromLocalTabs, dismissWaitDialog);
            }

        }
        , 0);
    }

    @Override
    public void updateBookInCloud(final BookshelfEntity bookElement, final boolean fetchAttachmentData) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.updateBookInCloud(bookElement, fetchAttachmentData);
            }

        }
        , 0);
    }

    @Override
    public void updateBookOnDevice(final BookshelfEntity bookElement, final boolean fetchAttachmentData) {
        // Same posting as updateBookInCloud, so cloud and device updates requested from one thread
        // keep their calling order.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.updateBookOnDevice(bookElement, fetchAttachmentData);
            }

        }
        , 0);
    }

    @Override
    public void hideBookDetailsOverlay(final boolean animate) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.hideBookDetailsOverlay(animate);
            }

        }
        , 0);
    }

    @Override
    public void displayCloudBooks(final List<BookshelfEntity> books) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayCloudBooks(books);
            }

        }
        , 0);
    }

    @Override
    public void displayLastReadCloudBooks(final List<BookshelfEntity> books) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayLastReadCloudBooks(books);
            }

        }
        , 0);
    }

    @Override
    public void displayOnDeviceBooks(final List<BookshelfEntity> books, final List<BookshelfEntity> lastReadBooks) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayOnDeviceBooks(books, lastReadBooks);
            }

        }
        , 0);
    }

    @Override
    public void switchToCloudTab() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.switchToCloudTab();
            }

        }
        , 0);
    }

    @Override
    public void displayEditBookDialog(final BookshelfEntity bookEntity, final boolean fromLocalTabs, final boolean onLocalDeviceDialog) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayEditBookDialog(bookEntity, fromLocalTabs, onLocalDeviceDialog);
            }

        }
        , 0);
    }

    @Override
    public void onDeleteBook(final BookshelfEntity bookToDelete, final boolean onLocalDeviceDialog) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.onDeleteBook(bookToDelete, onLocalDeviceDialog);
            }

        }
        , 0);
    }

    @Override
    public void showFilterDialogTablet(final BookshelfFacetsEntity entity, final ArrayList<BookshelfFacetsEntity.FacetTag> selectedTags, final ArrayList<BookshelfFacetsEntity.FacetCategory> selectedCategories) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.showFilterDialogTablet(entity, selectedTags, selectedCategories);
            }

        }
        , 0);
    }

    @Override
    public void onSearchTextChanged(final boolean isInSearchMode) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.onSearchTextChanged(isInSearchMode);
            }

        }
        , 0);
    }

    @Override
    public void displayAddBookDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayAddBookDialog();
            }

        }
        , 0);
    }

    @Override
    public void showFilterDialogPhone(final BookshelfFacetsEntity entity, final int startingTabIndex, final ArrayList<BookshelfFacetsEntity.FacetTag> selectedTags, final ArrayList<BookshelfFacetsEntity.FacetCategory> selectedCategories) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.showFilterDialogPhone(entity, startingTabIndex, selectedTags, selectedCategories);
            }

        }
        , 0);
    }

    @Override
    public void setOnCloudBooksListUpdateIndicatorVisible() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.setOnCloudBooksListUpdateIndicatorVisible();
            }

        }
        , 0);
    }

    @Override
    public void setOnCloudBooksListUpdateErrorVisible() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.setOnCloudBooksListUpdateErrorVisible();
            }

        }
        , 0);
    }

    @Override
    public void setOnCloudNoInternetConnectionFooterVisible() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.setOnCloudNoInternetConnectionFooterVisible();
            }

        }
        , 0);
    }

    @Override
    public void removeCloudInformationViews() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.removeCloudInformationViews();
            }

        }
        , 0);
    }

    @Override
    public void removeOnDeviceInformationViews() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.removeOnDeviceInformationViews();
            }

        }
        , 0);
    }

    @Override
    public void displayCloudBooksListEmptyPanel() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayCloudBooksListEmptyPanel();
            }

        }
        , 0);
    }

    @Override
    public void displayOnDeviceBooksListEmptyPanel() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayOnDeviceBooksListEmptyPanel();
            }

        }
        , 0);
    }

    @Override
    public void setSearchVieldEnabled(final boolean enabled) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.setSearchVieldEnabled(enabled);
            }

        }
        , 0);
    }

    @Override
    public void uncheckFilterCheckbox() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.uncheckFilterCheckbox();
            }

        }
        , 0);
    }

    @Override
    public void displayNoInternetConnectionPanel() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.displayNoInternetConnectionPanel();
            }

        }
        , 0);
    }

    @Override
    public void onVirtualBookshelfSelected(final VirtualBookshelfEntity entity) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFragment_.super.onVirtualBookshelfSelected(entity);
            }

        }
        , 0);
    }

    /**
     * Fills the inherited args bundle through chained setters and then builds the fragment from
     * it.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BookshelfFragment>
    {


        @Override
        public BookshelfFragment build() {
            BookshelfFragment_ fragment_ = new BookshelfFragment_();
            // Arguments are attached before the fragment is returned, so they exist when onCreate
            // calls injectFragmentArguments_.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable: builder().bookToReadStoreID(42).build() gives a fragment whose onCreate sets
         * bookToReadStoreID to 42.
         */
        public FragmentBuilder_ bookToReadStoreID(int bookToReadStoreID) {
            args.putInt(BookshelfFragment_.BOOK_TO_READ_STORE_ID_ARG, bookToReadStoreID);
            return this;
        }

    }

}
