/*
 * Wires BookshelfEditDialog to its views, arguments and threads. In onCreate it creates prefs and
 * the rest client, reads the book and cloud-tab flag from the arguments, and registers for view
 * notification. Once the view exists, onViewChanged binds the fields, sets the click handlers and
 * calls initDialogUI. The request methods are overridden to run on BackgroundExecutor, and the
 * UI-updating methods to run on UiThreadExecutor. As a result, the parent's network calls run off
 * the main thread and their results reach the views on it.
 */
package com.valnotra.android.reader.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookshelfEditDialog_ extends BookshelfEditDialog implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String BOOK_ITEM_ARG = "currentItem";

    public final static String FROM_CLOUD_TAB_ARG = "fromCloudTab";

    private View contentView_;

    /**
     * A notifier held by this instance, so only this dialog's listener receives its view-ready
     * call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Swapped in so that the registration in init_ lands on this instance's notifier, then
        // restored so that later registrations do not.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(final int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Falls back to inflating the edit layout when the parent supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bookshelf_edit_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped with the view and rebound in onViewChanged.
        contentView_ = null;
        coverImage = null;
        tvBookTitle = null;
        tvBookAuthor = null;
        listviewCategories = null;
        deleteBtn = null;
        etTags = null;
    }

    /**
     * Runs in onCreate, when getActivity is available for prefs and the rest client.
     */
    private void init_(final Bundle savedInstanceState) {
        prefs = new ValnotraPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restClient = new ValnotraRestClient_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this dialog as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        coverImage = hasViews.internalFindViewById(R.id.bookshelf_item_book_cover);
        tvBookTitle = hasViews.internalFindViewById(R.id.bookshelf_item_book_title);
        tvBookAuthor = hasViews.internalFindViewById(R.id.bookshelf_item_book_author);
        listviewCategories = hasViews.internalFindViewById(R.id.filter_category_listview);
        deleteBtn = hasViews.internalFindViewById(R.id.btnDelete);
        etTags = hasViews.internalFindViewById(R.id.etTags);
        View view_bookshelf_edit_add_tag = hasViews.internalFindViewById(R.id.bookshelf_edit_add_tag);
        View view_bookshelf_edit_add_category = hasViews.internalFindViewById(R.id.bookshelf_edit_add_category);
        if (view_bookshelf_edit_add_tag != null) {
            view_bookshelf_edit_add_tag.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BookshelfEditDialog_.this.addTags();
                }
            });
        }
        if (view_bookshelf_edit_add_category != null) {
            view_bookshelf_edit_add_category.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    BookshelfEditDialog_.this.addCategories();
                }
            });
        }
        if (deleteBtn != null) {
            deleteBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    BookshelfEditDialog_.this.clickDelete();
                }
            });
        }
        initDialogUI();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing key leaves the field at its default: bookItem stays null and fromCloudTab
        // stays false.
        if (args_!= null) {
            if (args_.containsKey(BOOK_ITEM_ARG)) {
                bookItem = ((BookshelfEntity) args_.getSerializable(BOOK_ITEM_ARG));
            }
            if (args_.containsKey(FROM_CLOUD_TAB_ARG)) {
                fromCloudTab = args_.getBoolean(FROM_CLOUD_TAB_ARG);
            }
        }
    }

    /**
     * Typical use: builder().bookItem(book).fromCloudTab(true).build(). The values go into the
     * argument bundle that injectFragmentArguments_ reads.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BookshelfEditDialog> {


        @Override
        public BookshelfEditDialog build() {
            BookshelfEditDialog_ bookshelfEditDialog_ = new BookshelfEditDialog_();
            bookshelfEditDialog_.setArguments(args);
            return bookshelfEditDialog_;
        }

        public FragmentBuilder_ bookItem(BookshelfEntity bookItem) {
            args.putSerializable(BOOK_ITEM_ARG, bookItem);
            return this;
        }

        public FragmentBuilder_ fromCloudTab(boolean fromCloudTab) {
            args.putBoolean(FROM_CLOUD_TAB_ARG, fromCloudTab);
            return this;
        }

    }

    @Override
    final void showErrorNotification(final String msg) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfEditDialog_.super.showErrorNotification(msg);
            }
        }, 0L);
    }

    @Override
    final void setAdapterToListView(final BookshelfFacetsEntity.FacetCategory[] categories) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BookshelfEditDialog_.super.setAdapterToListView(categories);
            }
        }, 0L);
    }

    @Override
    final void sendGetBookRequest() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BookshelfEditDialog_.super.sendGetBookRequest();
                } catch (final Throwable e) {
                    // The parent catches Exception itself, so only other Throwables reach the
                    // default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    final void sendGetCategoryRequest() {
        // Runs the category request off the main thread in the same way as the book request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BookshelfEditDialog_.super.sendGetCategoryRequest();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


}
