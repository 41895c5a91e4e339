/*
 * Supplies the phone dialog's arguments, views, click wiring and main-thread scheduling. A builder
 * packs facets, both selections and filterType into the arguments bundle. onCreate reads them back
 * into the parent's fields and registers for view notifications. After the view is created,
 * onViewChanged finds the list, hooks up the close button and schedules the list build.
 * onDestroyView drops the view references so they are not held after the view is gone.
 */
package com.valnotra.android.reader.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookshelfFilterDialogPhone_
    extends BookshelfFilterDialogPhone
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This instance's notifier; it is installed as the current one during onCreate so that the
     * registration in init_ attaches to this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view; null before onCreateView and after onDestroyView, and internalFindViewById
     * returns null in that case.
     */
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * These key strings must match between the builder and injectFragmentArguments_.
     */
    public final static String FACETS_ARG = "facets";
    public final static String SELECTED_CATEGORY_ARG = "categories";
    public final static String SELECTED_TAG_ARG = "tags";
    public final static String FILTER_TYPE_ARG = "filterType";

    public static BookshelfFilterDialogPhone_.FragmentBuilder_ builder() {
        return new BookshelfFilterDialogPhone_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored afterwards, so outer registrations are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the arguments and prefs are already set when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the phone dialog layout when the parent returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bookshelf_filter_dialog_phone, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Also clears the parent's list reference, so a later list build finds no list view.
        filterListView = null;
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new ValnotraPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read in onCreate, before any view exists.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list view is assigned before setAdapterToListView is scheduled, because the build
        // needs it.
        filterListView = ((ListView) hasViews.internalFindViewById(R.id.filter_phone_listview));
        {
            View view = hasViews.internalFindViewById(R.id.bookshelf_filter_close_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        closeDialog();
                    }

                }
                );
            }
        }
        setAdapterToListView();
    }

    /**
     * Missing keys leave the defaults: filterType 0 selects the category list, and the selected
     * lists stay null.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(FACETS_ARG)) {
                facets = ((BookshelfFacetsEntity) args_.getSerializable(FACETS_ARG));
            }
            if (args_.containsKey(SELECTED_TAG_ARG)) {
                selectedTag = ((ArrayList) args_.getSerializable(SELECTED_TAG_ARG));
            }
            if (args_.containsKey(SELECTED_CATEGORY_ARG)) {
                selectedCategory = ((ArrayList) args_.getSerializable(SELECTED_CATEGORY_ARG));
            }
            if (args_.containsKey(FILTER_TYPE_ARG)) {
                filterType = args_.getInt(FILTER_TYPE_ARG);
            }
        }
    }

    @Override
    void setAdapterToListView() {
        // Runs the parent's build as a main-thread task with no delay, so its activity and facets
        // checks happen when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BookshelfFilterDialogPhone_.super.setAdapterToListView();
            }

        }
        , 0L);
    }

    /**
     * Example: builder().facets(f).selectedTag(t).selectedCategory(c).filterType(100).build()
     * yields a tag-list dialog whose arguments carry all four values.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BookshelfFilterDialogPhone_.FragmentBuilder_, BookshelfFilterDialogPhone>
    {


        @Override
        public BookshelfFilterDialogPhone build() {
            BookshelfFilterDialogPhone_ fragment_ = new BookshelfFilterDialogPhone_();
            // The arguments are attached before the fragment is returned, so they are present when
            // onCreate reads them.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BookshelfFilterDialogPhone_.FragmentBuilder_ facets(BookshelfFacetsEntity facets) {
            args.putSerializable(FACETS_ARG, facets);
            return this;
        }

        public BookshelfFilterDialogPhone_.FragmentBuilder_ selectedTag(ArrayList<BookshelfFacetsEntity.FacetTag> selectedTag) {
            args.putSerializable(SELECTED_TAG_ARG, selectedTag);
            return this;
        }

        public BookshelfFilterDialogPhone_.FragmentBuilder_ selectedCategory(ArrayList<BookshelfFacetsEntity.FacetCategory> selectedCategory) {
            args.putSerializable(SELECTED_CATEGORY_ARG, selectedCategory);
            return this;
        }

        public BookshelfFilterDialogPhone_.FragmentBuilder_ filterType(int filterType) {
            args.putInt(FILTER_TYPE_ARG, filterType);
            return this;
        }

    }

}
