/*
 * Binds the cloud-tab bookshelf fragment to its layout and moves its screen updates onto the main
 * thread. onCreate registers the fragment with its own OnViewChangedNotifier, and onCreateView
 * either keeps the parent's view or inflates the cloud-tab layout. onViewCreated then fires that
 * notifier, so onViewChanged finds each view inside contentView_, stores it in an inherited field,
 * wires the click handlers and finally calls initViews. The overridden display and selection
 * methods do no work themselves; they post the inherited implementation to the main thread with no
 * delay, so they can be called from any thread. onDestroyView drops every bound view reference,
 * and the nested builder creates instances that carry the builder's arguments.
 */
package com.valnotra.android.reader.fragments.bookshelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookshelfCloudTabFragment_ extends com.valnotra.android.reader.fragments.bookshelf.BookshelfCloudTabFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Root of the current view hierarchy. It is null before onCreateView and after onDestroyView,
     * and every view lookup in this class goes through it.
     */
    private View contentView_;
    /**
     * Per-fragment notifier. The listener registered on it during onCreate is called back from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs the BeanHolder methods with one object per class key. A second put for the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registerOnViewChangedListener call in init_ adds to whichever notifier is
        // current, so this fragment's notifier is installed first. The previous notifier is
        // restored afterwards, so later registrations by other components do not reach this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view yet or the id is absent. The cast
        // is unchecked, so a wrong type only fails where the result is assigned.
        return (contentView_ == null? null :(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent class wins; the cloud-tab layout is inflated only when
        // the parent supplies none. attachToRoot is false because the fragment framework adds the
        // returned view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bookshelf_cloud_tab, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs while the views are still referenced. Afterwards every field
        // bound in onViewChanged is cleared, so a fragment kept without a view does not hold the
        // old hierarchy; the next onViewCreated binds fresh views.
        super.onDestroyView();
        contentView_ = null;
        this.selectionModeActions = null;
        this.selectedCount = null;
        this.removeSelectedFromBookshelvesAction = null;
        this.bookshelfEmptyText = null;
        this.bookshelfEmptyAddBooks = null;
        this.layoutEmpty = null;
        this.searchNoResultsBadge = null;
        this.booksRecyclerView = null;
        this.noInternetConnectionPanel = null;
        this.booksListFooter = null;
        this.booksListUpdateIndicator = null;
        this.noInternetConnectionFooter = null;
        this.booksListErrorIndicator = null;
        this.spaceFillinfView = null;
        this.layoutEmptyCloudMainActions = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while this fragment's notifier is the current one, which onCreate guarantees.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier calls onViewChanged(this), which binds the fields from contentView_.
        // Until then, the fields from any previous view cycle are still null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a new builder on each call. Arguments set on it become the fragment's arguments in
     * build.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is missing from the layout or contentView_ is null.
        // The casts name the concrete types the inherited fields expect, so a layout element of
        // another type throws ClassCastException here.
        selectionModeActions = hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions);
        selectedCount = (TextView) hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions_count);
        removeSelectedFromBookshelvesAction = hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions_bookshelves_remove);
        bookshelfEmptyText = (TextView) hasViews.internalFindViewById(R.id.bookshelf_empty_text);
        bookshelfEmptyAddBooks = hasViews.internalFindViewById(R.id.bookshelf_empty_add_books);
        layoutEmpty = (LinearLayout) hasViews.internalFindViewById(R.id.bookshelf_empty);
        searchNoResultsBadge = (GothamFontTextView) hasViews.internalFindViewById(R.id.search_books_no_results);
        booksRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.cloud_books_recycler_view);
        noInternetConnectionPanel = (LinearLayout) hasViews.internalFindViewById(R.id.bookshelf_cloud_tab_no_internet_connection);
        booksListFooter = (FrameLayout) hasViews.internalFindViewById(R.id.bookshelf_cloud_tab_footer);
        booksListUpdateIndicator = (ProgressBar) hasViews.internalFindViewById(R.id.books_list_updated_indicator);
        noInternetConnectionFooter = (LinearLayout) hasViews.internalFindViewById(R.id.bookshelf_cloud_tab_no_internet_connection_footer);
        booksListErrorIndicator = (LinearLayout) hasViews.internalFindViewById(R.id.bookshelf_cloud_tab_error_footer);
        spaceFillinfView = hasViews.internalFindViewById(R.id.space_filling_view);
        layoutEmptyCloudMainActions = hasViews.internalFindViewById(R.id.bookshelf_empty_cloud_main_actions);
        // These views are only click targets, so they are kept in locals rather than fields and
        // need no clearing in onDestroyView.
        View view_bookshelf_selection_mode_actions_clear = hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions_clear);
        View view_bookshelf_selection_mode_actions_bookshelves_add = hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions_bookshelves_add);
        View view_bookshelf_empty_visit_store = hasViews.internalFindViewById(R.id.bookshelf_empty_visit_store);
        View view_bookshelf_empty_browse_libraries = hasViews.internalFindViewById(R.id.bookshelf_empty_browse_libraries);
        View view_bookshelf_cloud_tab_retry_connection_button = hasViews.internalFindViewById(R.id.bookshelf_cloud_tab_retry_connection_button);
        View view_bookshelf_cloud_tab_retry_connection_footer_button = hasViews.internalFindViewById(R.id.bookshelf_cloud_tab_retry_connection_footer_button);
        View view_bookshelf_cloud_tab_retry_connection_onerror_footer_button = hasViews.internalFindViewById(R.id.bookshelf_cloud_tab_retry_connection_onerror_footer_button);
        // Each listener is attached only when its view exists, so a layout without a given button
        // leaves that action unwired instead of failing.
        if (bookshelfEmptyAddBooks!= null) {
            bookshelfEmptyAddBooks.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.clickAddBooksToBookshelf();
                }
            });
        }
        if (view_bookshelf_selection_mode_actions_clear!= null) {
            view_bookshelf_selection_mode_actions_clear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.clickClearSelection();
                }
            });
        }
        if (view_bookshelf_selection_mode_actions_bookshelves_add!= null) {
            view_bookshelf_selection_mode_actions_bookshelves_add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.addSelectedToBookshelves();
                }
            });
        }
        if (removeSelectedFromBookshelvesAction!= null) {
            removeSelectedFromBookshelvesAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.removeSelectedFromBookshelves();
                }
            });
        }
        if (view_bookshelf_empty_visit_store!= null) {
            view_bookshelf_empty_visit_store.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.onVisitStore();
                }
            });
        }
        if (view_bookshelf_empty_browse_libraries!= null) {
            view_bookshelf_empty_browse_libraries.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.onBrowseLibraries();
                }
            });
        }
        // The three retry buttons, one in the no-connection panel and one in each footer, each
        // route to a separate parent handler.
        if (view_bookshelf_cloud_tab_retry_connection_button!= null) {
            view_bookshelf_cloud_tab_retry_connection_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.onRetryConnectionClick();
                }
            });
        }
        if (view_bookshelf_cloud_tab_retry_connection_footer_button!= null) {
            view_bookshelf_cloud_tab_retry_connection_footer_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.onRetryConnectionFooterClick();
                }
            });
        }
        if (view_bookshelf_cloud_tab_retry_connection_onerror_footer_button!= null) {
            view_bookshelf_cloud_tab_retry_connection_onerror_footer_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfCloudTabFragment_.this.onErrorRetryConnectionFooterClick();
                }
            });
        }
        // Called last, after every field and listener is set, so it can use any bound view. It
        // runs again each time the view is recreated.
        initViews();
    }

    @Override
    public void onVirtualBookshelfSelected(final VirtualBookshelfEntity bookshelf) {
        // The parent's handler runs only after two passes through the main-thread queue: the outer
        // task, when it runs, posts the inner one. Tasks queued before that inner post therefore
        // run first. For example, an updateSelectionMode issued on the main thread right after
        // this call is applied before the shelf selection.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                UiThreadExecutor.runTask("", new Runnable() {

                    @Override
                    public void run() {
                        BookshelfCloudTabFragment_.super.onVirtualBookshelfSelected(bookshelf);
                    }
                }
                , 0L);
            }
        }
        , 0L);
    }

    @Override
    public void updateSelectionMode(final boolean isEnabled, final int numberOfBooksSelected, final VirtualBookshelfEntity bookshelfToAddBooksTo) {
        // Posting lets a background caller toggle selection mode. The flag, count and shelf are
        // captured as final values at call time, not when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfCloudTabFragment_.super.updateSelectionMode(isEnabled, numberOfBooksSelected, bookshelfToAddBooksTo);
            }
        }
        , 0L);
    }

    @Override
    public void displayEmptyBookshelfPanel() {
        // Like the display methods that follow, this returns at once. The parent's change happens
        // on a later main-thread pass, so code right after the call cannot yet see its effect.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfCloudTabFragment_.super.displayEmptyBookshelfPanel();
            }
        }
        , 0L);
    }

    @Override
    public void removeInformationViews() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfCloudTabFragment_.super.removeInformationViews();
            }
        }
        , 0L);
    }

    @Override
    public void displayNoInternetConnectionPanel() {
        // Queued in call order with the other single-posted updates, so if this and
        // removeInformationViews are called back to back, the later call's effect is applied last.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfCloudTabFragment_.super.displayNoInternetConnectionPanel();
            }
        }
        , 0L);
    }

    @Override
    public void setBooksListUpdateIndicatorVisible() {
        // The indicator change is deferred like the rest; a caller that needs it visible before
        // continuing must itself be running after this task.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfCloudTabFragment_.super.setBooksListUpdateIndicatorVisible();
            }
        }
        , 0L);
    }

    @Override
    public void setBooksListErrorIndicatorVisible() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfCloudTabFragment_.super.setBooksListErrorIndicatorVisible();
            }
        }
        , 0L);
    }

    @Override
    public void setNoInternetConnectionFooterVisible() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfCloudTabFragment_.super.setNoInternetConnectionFooterVisible();
            }
        }
        , 0L);
    }

    /**
     * Uses the library's fragment builder, which collects the arguments bundle used below.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BookshelfCloudTabFragment>
    {


        @Override
        public BookshelfCloudTabFragment build() {
            // Always creates this subclass, even though the return type is the parent, so the view
            // binding and main-thread posting above apply to every built fragment.
            BookshelfCloudTabFragment_ fragment_ = new BookshelfCloudTabFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
