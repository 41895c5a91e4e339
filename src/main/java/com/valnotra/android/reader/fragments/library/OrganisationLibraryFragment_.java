/*
 * Subclass of OrganisationLibraryFragment that reads the library from its arguments, binds its
 * many views by id, wires the retry and ordering clicks, and sends UI-changing calls to the UI
 * thread. During onCreate, init_ registers the fragment with this instance's notifier and copies
 * the library from the arguments before super.onCreate runs, so the superclass onCreate already
 * sees it. After the view is created, onViewCreated fires the notifier, and onViewChanged fills
 * the view fields and listeners and then calls afterViews. FragmentBuilder_.library stores the
 * LibraryEntity under LIBRARY_ARG, and build attaches those arguments to a new instance.
 */
package com.valnotra.android.reader.fragments.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.library.BookCategoryEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.model.response.library.LibraryListEntity;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so onViewChanged can look up views through internalFindViewById.
 */
public final class OrganisationLibraryFragment_ extends OrganisationLibraryFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The same key is used by FragmentBuilder_.library to write the argument and by
     * injectFragmentArguments_ to read it.
     */
    public final static String LIBRARY_ARG = "library";

    /**
     * One notifier per instance, made current only for the length of onCreate so init_ registers
     * with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * The order is: make this notifier current, register and inject arguments, run the superclass
     * onCreate, then restore the previous notifier.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null while there is no root view, so onViewChanged sees null for every id.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here only if the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_organisation_library, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        // Every view field set in onViewChanged is cleared here, and a field added there needs a
        // matching line in this method.
        super.onDestroyView();
        contentView_ = null;
        organisationLibraryLogo = null;
        organisationLibraryName = null;
        drawer = null;
        categoriesMenuList = null;
        noInternetConnectionPanel = null;
        libraryContentListView = null;
        libraryNoResultsText = null;
        phoneSearchResultPanel = null;
        phoneSearchResultText = null;
        filteringPanel = null;
        orderingArrowImg1 = null;
        orderingArrowImg2 = null;
        orderingArrowImg3 = null;
        orderingArrowImg4 = null;
        orderingArrowImg5 = null;
        issuedOnOrderingText = null;
        ratingOrderingText = null;
        titleOrderingText = null;
        dateCreatedOrderingText = null;
        popularityOrderingText = null;
    }

    /**
     * Registration comes before argument injection, and both run before the superclass onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after the superclass has handled the view, so contentView_ is
        // set when the lookups run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrganisationLibraryFragment_.FragmentBuilder_ builder() {
        return new OrganisationLibraryFragment_.FragmentBuilder_();
    }

    @Override
    public final <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public final <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // A missing id leaves that field null; only the clickable views below are checked before
        // use.
        organisationLibraryLogo = ((ImageView) hasViews.internalFindViewById(R.id.organisation_library_logo));
        organisationLibraryName = ((GothamFontTextView) hasViews.internalFindViewById(R.id.organisation_library_name));
        drawer = ((DrawerLayout) hasViews.internalFindViewById(R.id.organisation_library_drawer_layout));
        categoriesMenuList = ((ExpandableListView) hasViews.internalFindViewById(R.id.organisation_library_categories_menu));
        noInternetConnectionPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.organisation_library_no_internet_connection));
        libraryContentListView = ((ListView) hasViews.internalFindViewById(R.id.organisation_library_list_view));
        libraryNoResultsText = ((GothamFontTextView) hasViews.internalFindViewById(R.id.organisation_library_search_no_results));
        phoneSearchResultPanel = ((LinearLayout) hasViews.internalFindViewById(R.id.organisation_library_phone_search_result_panel));
        phoneSearchResultText = ((GothamFontTextView) hasViews.internalFindViewById(R.id.organisation_library_phone_search_result_text));
        // The filtering panel is kept as a plain View with no cast.
        filteringPanel = hasViews.internalFindViewById(R.id.organisation_library_filtering_panel);
        orderingArrowImg1 = ((ImageView) hasViews.internalFindViewById(R.id.library_ordering_arrow_img1));
        orderingArrowImg2 = ((ImageView) hasViews.internalFindViewById(R.id.library_ordering_arrow_img2));
        orderingArrowImg3 = ((ImageView) hasViews.internalFindViewById(R.id.library_ordering_arrow_img3));
        orderingArrowImg4 = ((ImageView) hasViews.internalFindViewById(R.id.library_ordering_arrow_img4));
        orderingArrowImg5 = ((ImageView) hasViews.internalFindViewById(R.id.library_ordering_arrow_img5));
        issuedOnOrderingText = ((TextView) hasViews.internalFindViewById(R.id.library_issued_on_ordering_text));
        ratingOrderingText = ((TextView) hasViews.internalFindViewById(R.id.library_rating_ordering_text));
        titleOrderingText = ((TextView) hasViews.internalFindViewById(R.id.library_title_ordering_text));
        dateCreatedOrderingText = ((TextView) hasViews.internalFindViewById(R.id.library_date_created_ordering_text));
        popularityOrderingText = ((TextView) hasViews.internalFindViewById(R.id.library_popularity_ordering_text));
        View view_retry_connection_text = hasViews.internalFindViewById(R.id.organisation_library_retry_connection_text);
        if (view_retry_connection_text!= null) {
            view_retry_connection_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry text calls onRetryConnectionClick, and each of the five ordering
                    // texts below calls its own orderContentBy method.
                    onRetryConnectionClick();
                }
            });
        }
        if (issuedOnOrderingText!= null) {
            issuedOnOrderingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderContentByIssuedOn();
                }
            });
        }
        if (ratingOrderingText!= null) {
            ratingOrderingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderContentByRating();
                }
            });
        }
        if (titleOrderingText!= null) {
            titleOrderingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderContentByTitle();
                }
            });
        }
        if (dateCreatedOrderingText!= null) {
            dateCreatedOrderingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderContentByDateCreated();
                }
            });
        }
        if (popularityOrderingText!= null) {
            popularityOrderingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderContentByPopularity();
                }
            });
        }
        // afterViews runs last, once all fields are bound and the listeners attached.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments, or no LIBRARY_ARG key, the library field keeps its value.
        if (args!= null) {
            if (args.containsKey(LIBRARY_ARG)) {
                // The stored value is read back as a LibraryEntity; putSerializable in the builder
                // means it was stored as a Serializable.
                library = ((LibraryEntity) args.getSerializable(LIBRARY_ARG));
            }
        }
    }

    @Override
    public final void showWaitDialog(final int code) {
        // Like the other wrappers here, this hands the superclass body to UiThreadExecutor.runTask
        // with zero delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrganisationLibraryFragment_.super.showWaitDialog(code);
            }
        }, 0L);
    }

    @Override
    public final void dismissWaitDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrganisationLibraryFragment_.super.dismissWaitDialog();
            }
        }, 0L);
    }

    @Override
    public final void showMessage(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrganisationLibraryFragment_.super.showMessage(text);
            }
        }, 0L);
    }

    @Override
    public final void showLongMessage(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrganisationLibraryFragment_.super.showLongMessage(text);
            }
        }, 0L);
    }

    @Override
    protected final void afterLoadNextPage() {
        // Routing afterLoadNextPage through the executor lets code on another thread finish a page
        // load that touches the list views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrganisationLibraryFragment_.super.afterLoadNextPage();
            }
        }, 0L);
    }

    @Override
    protected final void hidePhoneSearchPanel() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrganisationLibraryFragment_.super.hidePhoneSearchPanel();
            }
        }, 0L);
    }

    @Override
    final void initDrawerList(final ArrayList<LibraryListEntity> librariesLists, final ArrayList<BookCategoryEntity> bookCategories) {
        // The two lists are captured in the Runnable and passed unchanged to the superclass on the
        // UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrganisationLibraryFragment_.super.initDrawerList(librariesLists, bookCategories);
            }
        }, 0L);
    }

    @Override
    final void initListView(final ArrayList<LibraryListEntity> listsList, final ArrayList<LibraryBookEntity> booksList, final String listName, final String categoryName) {
        // All four arguments are final so the Runnable can pass them on when it runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrganisationLibraryFragment_.super.initListView(listsList, booksList, listName, categoryName);
            }
        }, 0L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<OrganisationLibraryFragment_.FragmentBuilder_, OrganisationLibraryFragment> {

        @Override
        public OrganisationLibraryFragment build() {
            // Always builds this subclass, so view binding and argument injection take place for
            // fragments made by the builder.
            OrganisationLibraryFragment_ fragment_ = new OrganisationLibraryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ library(LibraryEntity library) {
            // Stores the library under LIBRARY_ARG, and returns the builder so calls can be
            // chained before build.
            args.putSerializable(LIBRARY_ARG, library);
            return this;
        }
    }
}
