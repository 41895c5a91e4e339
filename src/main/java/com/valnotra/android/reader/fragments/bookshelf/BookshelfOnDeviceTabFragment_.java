/*
 * Binds the on-device bookshelf fragment to the on-device layout and routes two of its UI updates
 * through the main-thread queue. onCreate installs this fragment's notifier just long enough to
 * register the fragment, and onCreateView keeps the parent's view or inflates the layout.
 * onViewCreated fires the notifier, so onViewChanged binds eight view fields, attaches up to four
 * click handlers and calls initViews. updateSelectionMode and onVirtualBookshelfSelected each post
 * the inherited method with no delay, so they return before it runs. onDestroyView clears the
 * eight fields, and the builder produces instances carrying its arguments.
 */
package com.valnotra.android.reader.fragments.bookshelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class BookshelfOnDeviceTabFragment_ extends com.valnotra.android.reader.fragments.bookshelf.BookshelfOnDeviceTabFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, internalFindViewById
     * returns null, which makes every binding below null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets init_, so the listener registration lands on this fragment's notifier.
        // Restoring the earlier notifier keeps unrelated registrations away from this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null? null :(T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the parent returns no view. Whichever view is kept must contain
            // ondevice_books_recycler_view; otherwise booksRecyclerView stays null.
            contentView_ = inflater.inflate(R.layout.fragment_bookshelf_ondevice_tab, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared after the parent's teardown so that teardown can still use them.
        // All eight are bound again on the next view creation.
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
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This calls onViewChanged on this fragment, which binds the views and then runs
        // initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Looks up by exact class and returns null for keys that were never stored.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The accessors and the scroll handler in BookshelfOnDeviceTabFragment read these fields,
        // so they work only after this binding has run.
        selectionModeActions = hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions);
        selectedCount = (TextView) hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions_count);
        removeSelectedFromBookshelvesAction = hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions_bookshelves_remove);
        bookshelfEmptyText = (TextView) hasViews.internalFindViewById(R.id.bookshelf_empty_text);
        bookshelfEmptyAddBooks = hasViews.internalFindViewById(R.id.bookshelf_empty_add_books);
        layoutEmpty = (LinearLayout) hasViews.internalFindViewById(R.id.bookshelf_empty);
        searchNoResultsBadge = (GothamFontTextView) hasViews.internalFindViewById(R.id.search_books_no_results);
        booksRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.ondevice_books_recycler_view);
        // These two views are used only as click targets, so they are kept in locals and never
        // cleared.
        View view_bookshelf_selection_mode_actions_clear = hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions_clear);
        View view_bookshelf_selection_mode_actions_bookshelves_add = hasViews.internalFindViewById(R.id.bookshelf_selection_mode_actions_bookshelves_add);
        // Each null check leaves its handler unattached when the view is missing from the layout.
        if (bookshelfEmptyAddBooks!= null) {
            bookshelfEmptyAddBooks.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfOnDeviceTabFragment_.this.clickAddBooksToBookshelf();
                }
            });
        }
        if (view_bookshelf_selection_mode_actions_clear!= null) {
            view_bookshelf_selection_mode_actions_clear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfOnDeviceTabFragment_.this.clickClearSelection();
                }
            });
        }
        if (view_bookshelf_selection_mode_actions_bookshelves_add!= null) {
            view_bookshelf_selection_mode_actions_bookshelves_add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfOnDeviceTabFragment_.this.addSelectedToBookshelves();
                }
            });
        }
        if (removeSelectedFromBookshelvesAction!= null) {
            removeSelectedFromBookshelvesAction.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfOnDeviceTabFragment_.this.removeSelectedFromBookshelves();
                }
            });
        }
        // In BookshelfOnDeviceTabFragment, initViews writes the default empty text into
        // bookshelfEmptyText, which needs the field bound just above.
        initViews();
    }

    @Override
    public void onVirtualBookshelfSelected(final VirtualBookshelfEntity virtualBookshelf) {
        // The call is posted once to the main thread, never run inline, so it keeps its order with
        // updateSelectionMode. bookshelfEmptyText is therefore updated only after that.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfOnDeviceTabFragment_.super.onVirtualBookshelfSelected(virtualBookshelf);
            }
        }
        , 0L);
    }

    @Override
    public void updateSelectionMode(final boolean isEnabled, final int numberOfBooksSelected, final VirtualBookshelfEntity bookshelfToAddBooksTo) {
        // The flag, count and shelf are captured at call time. The parent's update runs after
        // tasks already queued, including an onVirtualBookshelfSelected posted earlier.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfOnDeviceTabFragment_.super.updateSelectionMode(isEnabled, numberOfBooksSelected, bookshelfToAddBooksTo);
            }
        }
        , 0L);
    }

    /**
     * Uses the library's fragment builder, which collects the arguments bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BookshelfOnDeviceTabFragment>
    {


        @Override
        public BookshelfOnDeviceTabFragment build() {
            // Returns this subclass typed as the parent, so callers get the view binding and
            // queued updates. The bundle is set on the new instance before it is returned.
            BookshelfOnDeviceTabFragment_ fragment_ = new BookshelfOnDeviceTabFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
