/*
 * Extends BookDetailsFragment with the AndroidAnnotations wiring it relies on. It reads the
 * library, book item and forLibrary flag from the fragment arguments and builds the preferences
 * object. It inflates the store book details layout when the superclass supplies no view, then
 * looks up the tab host and tab views and calls initView. During onCreate it installs its own
 * OnViewChangedNotifier so the registration in init_ lands there, and onViewCreated later fires it
 * to drive onViewChanged. UI-facing overrides post the superclass call to the main thread through
 * UiThreadExecutor, and FragmentBuilder_ packs arguments under the same keys
 * injectFragmentArguments_ reads.
 */
package com.valnotra.android.reader.fragments.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.views.dialogs.store.BookAddCommentTab;
import com.valnotra.android.reader.views.dialogs.store.BookAddReviewTab;
import com.valnotra.android.reader.views.dialogs.store.BookCommentsTab;
import com.valnotra.android.reader.views.dialogs.store.BookDescriptionTab;
import com.valnotra.android.reader.views.dialogs.store.BookDetailedCommentTab;
import com.valnotra.android.reader.views.dialogs.store.BookDetailedReviewTab;
import com.valnotra.android.reader.views.dialogs.store.BookReviewsTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookDetailsFragment_
    extends BookDetailsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by FragmentBuilder_, which writes them, and injectFragmentArguments_,
     * which reads them; renaming only one side would leave the matching field unset.
     */
    public final static String BOOK_ITEM_ARG = "bookItem";
    public final static String FOR_LIBRARY_ARG = "forLibrary";
    public final static String LIBRARY_ARG = "library";
    /**
     * Root view returned by onCreateView; it is null before that and after onDestroyView, and
     * internalFindViewById then finds nothing.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage behind getBean and putBean, keyed by class, so each class holds at most one object
     * and a later putBean for the same class replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier keeps a static current notifier. Swapping in this fragment's own
        // one makes registerOnViewChangedListener in init_ attach here, and restoring the previous
        // one afterwards keeps objects created later from registering on this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the superclass already sees prefs and the argument fields
        // when its own onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; the layout is inflated only when it returns
        // null, and attachToRoot false leaves adding it to the container to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.store_book_details_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view references lets the destroyed view tree be freed while the fragment
        // instance lives on; onViewChanged fills them again for the next view.
        super.onDestroyView();
        contentView_ = null;
        tabHost = null;
        bookDescriptionContentTab = null;
        bookReviewsContentTab = null;
        bookCommentsContentTab = null;
        bookAddReviewTab = null;
        bookAddCommentTab = null;
        bookDetailedReviewTab = null;
        bookDetailedCommentTab = null;
    }

    private void init_(Bundle savedInstanceState) {
        // A new preferences wrapper is built from the host activity on each onCreate, so the
        // fragment must already be attached at this point.
        prefs = new ValnotraPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after super.onViewCreated has run, when contentView_ is already
        // set, so the lookups search the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BookDetailsFragment_.FragmentBuilder_ builder() {
        return new BookDetailsFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast: a key with nothing stored gives null, otherwise the caller gets whatever
        // putBean stored under it.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the id is absent from the inflated layout, and a cast fails if
        // a view with that id has another type. initView runs only after every field is assigned.
        tabHost = ((TabHost) hasViews.internalFindViewById(R.id.book_details_dialog_tabs));
        bookDescriptionContentTab = ((BookDescriptionTab) hasViews.internalFindViewById(R.id.tab_description_content));
        bookReviewsContentTab = ((BookReviewsTab) hasViews.internalFindViewById(R.id.tab_review_content));
        bookCommentsContentTab = ((BookCommentsTab) hasViews.internalFindViewById(R.id.tab_comment_content));
        bookAddReviewTab = ((BookAddReviewTab) hasViews.internalFindViewById(R.id.tab_add_review));
        bookAddCommentTab = ((BookAddCommentTab) hasViews.internalFindViewById(R.id.tab_add_comment));
        bookDetailedReviewTab = ((BookDetailedReviewTab) hasViews.internalFindViewById(R.id.tab_detailed_review));
        bookDetailedCommentTab = ((BookDetailedCommentTab) hasViews.internalFindViewById(R.id.tab_detailed_comment));
        initView();
    }

    private void injectFragmentArguments_() {
        // A key missing from the bundle leaves its field at its current value; with no arguments
        // at all, nothing is assigned.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(LIBRARY_ARG)) {
                library = ((LibraryEntity) args.getSerializable(LIBRARY_ARG));
            }
            if (args.containsKey(BOOK_ITEM_ARG)) {
                bookItem = ((LibraryBookEntity) args.getSerializable(BOOK_ITEM_ARG));
            }
            if (args.containsKey(FOR_LIBRARY_ARG)) {
                forLibrary = args.getBoolean(FOR_LIBRARY_ARG);
            }
        }
    }

    @Override
    public void showWaitDialog(final int dialogCode) {
        // Posts the superclass call to the main thread with zero delay and returns at once. Every
        // override below uses the same pattern, so its effect appears only when the main thread
        // handles the queued task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_
                    .super.showWaitDialog(dialogCode);
            }
        }, 0L);
    }

    @Override
    public void dismissWaitDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.dismissWaitDialog();
            }
        }, 0L);
    }

    @Override
    public void showMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.showMessage(message);
            }
        }, 0L);
    }

    @Override
    public void showLongMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.showLongMessage(message);
            }
        }, 0L);
    }

    @Override
    void initDescriptionSection() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.initDescriptionSection();
            }
        }, 0L);
    }

    @Override
    void initRatingCount() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.initRatingCount();
            }
        }, 0L);
    }

    @Override
    protected void initRelatedBooksList(final ArrayList<LibraryBookEntity> parItems) {
        // parItems is captured by reference, so changes the caller makes to the list before the
        // task runs are seen by the superclass.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.initRelatedBooksList(parItems);
            }
        }, 0L);
    }

    @Override
    protected void onBookReviewPosted() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.onBookReviewPosted();
            }
        }, 0L);
    }

    @Override
    protected void onBookCommentPosted() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.onBookCommentPosted();
            }
        }, 0L);
    }

    @Override
    void initReviewsSection() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.initReviewsSection();
            }
        }, 0L);
    }

    @Override
    void initCommentSection() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.initCommentSection();
            }
        }, 0L);
    }

    @Override
    protected void postGoToBookshelfAfterSampleAdd(final int libraryId, final boolean sendGoToBookshelfSample) {
        // Both values are final primitives captured at call time, so later changes by the caller
        // cannot alter what the superclass receives.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookDetailsFragment_.super.postGoToBookshelfAfterSampleAdd(libraryId, sendGoToBookshelfSample);
            }
        }, 0L);
    }

    /**
     * Collects arguments in the bundle held by the FragmentBuilder base; build attaches that
     * bundle to a new BookDetailsFragment_, whose onCreate then injects them.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BookDetailsFragment_.FragmentBuilder_, BookDetailsFragment>
    {


        @Override
        public BookDetailsFragment build() {
            BookDetailsFragment_ fragment_ = new BookDetailsFragment_();
            // Typed as the base class, but the instance is this subclass, which supplies argument
            // injection, view binding and main-thread posting.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BookDetailsFragment_.FragmentBuilder_ library(LibraryEntity entity) {
            // Each setter returns the builder so calls chain, e.g.
            // builder().library(l).bookItem(b).forLibrary(true).build().
            args.putSerializable(LIBRARY_ARG, entity);
            return this;
        }

        public BookDetailsFragment_.FragmentBuilder_ bookItem(LibraryBookEntity entity) {
            args.putSerializable(BOOK_ITEM_ARG, entity);
            return this;
        }

        public BookDetailsFragment_.FragmentBuilder_ forLibrary(boolean forLibrary) {
            args.putBoolean(FOR_LIBRARY_ARG, forLibrary);
            return this;
        }

    }

}
