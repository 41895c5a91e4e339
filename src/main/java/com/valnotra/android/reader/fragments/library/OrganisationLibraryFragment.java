package com.valnotra.android.reader.fragments.library;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.adapters.LibraryCategoriesAdapter;
import com.valnotra.android.reader.adapters.LibraryContentAdapter;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.CancelSearchEvent;
import com.valnotra.android.reader.bus.events.LibraryBookCategoryChangeEvent;
import com.valnotra.android.reader.bus.events.LibraryBookClickedEvent;
import com.valnotra.android.reader.bus.events.LibraryBookDetailsBackButtonClicked;
import com.valnotra.android.reader.bus.events.ShowLibraryCategoriesMenuEvent;
import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.GetLibraryBooksRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.GetLibraryCategoriesRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.GetLibraryListsRequestEvent;
import com.valnotra.android.reader.fragments.core.BaseWaitDialogFragment;
import com.valnotra.android.reader.model.container.LibraryContentItem;
import com.valnotra.android.reader.model.response.library.BookCategoryEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.model.response.library.LibraryListEntity;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.library.LibraryContentListItemView;
import com.valnotra.android.reader.views.reader.ValnotraEditText;

import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fragment for a single library. It passes itself to the three request event constructors and to
 * the content adapter, which reaches onSeeMoreClick through the see-more listener interface.
 */
@EFragment(R.layout.fragment_organisation_library)
public class OrganisationLibraryFragment extends BaseWaitDialogFragment implements BaseRequestEvent.OnResendRequestListener, LibraryContentListItemView.OnSeeMoreClickListener {
    public static final String TAG = "OrganisationLibraryFragment";

    private static final String STRING_QUERY_ZERO_LENGTH = "";
    private static final String LIST_QUERY_ZERO_LENGTH = "";
    private static final String CATEGORY_QUERY_ZERO_LENGTH = "";


    /**
     * Books gathered across all pages loaded so far for the current filter. It is cleared whenever
     * the list, category, search text or ordering changes, so that page 1 starts from nothing.
     */
    private ArrayList<LibraryBookEntity> libraryBooksList = new ArrayList<>();
    /**
     * Stays null until the lists response arrives. Opening the drawer, filling the drawer and
     * building the content list all wait on it.
     */
    private ArrayList<LibraryListEntity> libraryListsList;
    /**
     * Stays null until the categories response arrives, and then holds only categories whose books
     * count is above zero.
     */
    private ArrayList<BookCategoryEntity> libraryCategoriesList;
    /**
     * Created lazily by initListView. onConfigurationChanged sets it to null so that the next
     * build makes a new adapter with the display info for the new orientation.
     */
    private LibraryContentAdapter libraryContentAdapter;
    /**
     * Fragment argument that supplies the logo, the name and the library parameter of every
     * request. afterViews dereferences it, so the fragment must be built with it.
     */
    @FragmentArg
    protected LibraryEntity library;
    @ViewById
    protected LinearLayout noInternetConnectionPanel;
    @ViewById
    protected ImageView organisationLibraryLogo;
    @ViewById
    protected GothamFontTextView organisationLibraryName;
    @ViewById
    protected LinearLayout phoneSearchResultPanel;
    @ViewById
    protected GothamFontTextView phoneSearchResultText;
    @ViewById
    protected View filteringPanel;
    @ViewById
    protected TextView issuedOnOrderingText;
    @ViewById
    protected TextView ratingOrderingText;
    @ViewById
    protected TextView titleOrderingText;
    @ViewById
    protected TextView dateCreatedOrderingText;
    @ViewById
    protected TextView popularityOrderingText;
    @ViewById
    protected ImageView orderingArrowImg1;
    @ViewById
    protected ImageView orderingArrowImg2;
    @ViewById
    protected ImageView orderingArrowImg3;
    @ViewById
    protected ImageView orderingArrowImg4;
    @ViewById
    protected ImageView orderingArrowImg5;
    @ViewById
    protected ListView libraryContentListView;
    @ViewById
    protected GothamFontTextView libraryNoResultsText;
    @ViewById
    protected DrawerLayout drawer;
    @ViewById
    protected ExpandableListView categoriesMenuList;

    /**
     * Created in afterViews. Book clicks are ignored until its isReady returns true.
     */
    private AsynchronousOperationDelayTimer mFragmentTimer;

    private Object menuButtonEventListener;
    private Object getLibraryListsResponseListener;
    private Object getLibraryCategoriesResponseListener;
    private Object getLibraryBooksResponseListener;
    private Object clearSearchFieldEventListener;
    private Object onLibraryBookClickEventListener;
    private Object onLibraryBookCategoryChangeListener;
    private Object onBookDetailsBackButtonClickedListener;

    /**
     * Holds the view from the first inflation, so later onCreateView calls return the same widgets
     * instead of inflating new ones.
     */
    private View thisView;

    /**
     * Index 0 holds the primary row layout. Index 1 holds the secondary layout and is set on
     * tablets only. initListView picks one of them by device type and orientation.
     */
    private ValnotraUtils.BooksInRowDisplayInfo displayInfos[];

    /**
     * The book details fragment currently shown on top, kept so the back-button event reaches it
     * first. It is cleared when it lets a back press through or when a category is chosen from the
     * details screen.
     */
    private BookDetailsFragment bookDetailsFragment;

    /**
     * Created once in onCreate. Every response passes through its event's handleResponse before
     * use, and isInitialized decides whether sendNetworkRequest resends or resumes the request.
     */
    private GetLibraryListsRequestEvent getLibraryListsRequestEvent;
    private GetLibraryCategoriesRequestEvent getLibraryCategoriesRequestEvent;
    private GetLibraryBooksRequestEvent getLibraryBooksRequestEvent;

    /**
     * Set when the scroll listener asks for the next page and cleared once the books response is
     * handled, whether it succeeded or failed. This allows only one scroll-driven page request at
     * a time.
     */
    private boolean isPageLoading = false;
    /**
     * One-based page number sent with each books request. Scrolling increments it and every filter
     * change resets it to 1; initListView jumps to the top only while it is 1.
     */
    private int pageCounter = 1;
    /**
     * onCategoryChanged sets either chosenList or chosenCategory and resets the other, so at most
     * one of them filters a request.
     */
    private String chosenCategory = CATEGORY_QUERY_ZERO_LENGTH;
    private String stringQuery = STRING_QUERY_ZERO_LENGTH;
    private String chosenList = LIST_QUERY_ZERO_LENGTH;

    /**
     * Stays true until initListView first runs. The lists handler checks it together with
     * booksResponseReceived so that the list is built once when the lists arrive after the books.
     */
    private boolean listViewNotInitialized = true;
    private boolean booksResponseReceived = false;
    /**
     * Current sort order sent with book requests. Only while it is DEFAULT, with no list, category
     * or search chosen, does initListView put list rows above the books.
     */
    private Ordering orderingScheme = Ordering.DEFAULT;
    private ValnotraEditText headerSearchField;
    /**
     * Checkbox in the activity's header bar. Its listener is removed in onDestroy because the
     * header belongs to the activity and outlives this fragment.
     */
    private CheckBox sortButton;

    /**
     * Runs before any view exists. It creates the request events and computes the row layouts that
     * initListView later chooses from.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLibraryListsRequestEvent = new GetLibraryListsRequestEvent(this);
        getLibraryCategoriesRequestEvent = new GetLibraryCategoriesRequestEvent(this);
        getLibraryBooksRequestEvent = new GetLibraryBooksRequestEvent(this);

        final ValnotraUtils.DisplaySize displaySize = ValnotraUtils.getDisplaySize(getActivity());
        displayInfos = new ValnotraUtils.BooksInRowDisplayInfo[2];

        // Tablets base the primary layout on the longer screen side, which is used in landscape.
        // Phones use the shorter side and never fill displayInfos[1].
        if (ValnotraUtils.isTablet(getActivity()))
            displayInfos[0] = ValnotraUtils.getBooksInRowDisplayPrimaryInfo(getActivity(), Math.max(displaySize.width, displaySize.height));
        else
            displayInfos[0] = ValnotraUtils.getBooksInRowDisplayPrimaryInfo(getActivity(), Math.min(displaySize.width, displaySize.height));

        final ValnotraUtils.BooksInRowDisplayInfo primaryDisplayInfo = displayInfos[0];
        if (ValnotraUtils.isTablet(getActivity())) {
            // Tablets also derive a secondary layout from the shorter side, starting from the
            // primary one; initListView uses it in portrait.
            displayInfos[1] = ValnotraUtils.getBooksInRowDisplaySecondaryInfo(getActivity(), Math.min(displaySize.width, displaySize.height), displayInfos[0]);
            final ValnotraUtils.BooksInRowDisplayInfo secondaryDisplayInfo = displayInfos[1];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call, so a fragment whose view is recreated keeps the widgets
        // it already bound.
        if (thisView == null)
            thisView = inflater.inflate(R.layout.fragment_organisation_library, container, false);

        return thisView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration comes before sendNetworkRequest, so responses posted for the requests sent
        // below find a registered subscriber.
        BusProvider.getInstance().register(menuButtonEventListener);
        BusProvider.getInstance().register(getLibraryListsResponseListener);
        BusProvider.getInstance().register(getLibraryCategoriesResponseListener);
        BusProvider.getInstance().register(getLibraryBooksResponseListener);
        BusProvider.getInstance().register(clearSearchFieldEventListener);
        BusProvider.getInstance().register(onLibraryBookClickEventListener);
        BusProvider.getInstance().register(onLibraryBookCategoryChangeListener);
        BusProvider.getInstance().register(onBookDetailsBackButtonClickedListener);

        // Resumes requests that were already started, or sends new ones, each time the fragment
        // comes to the front.
        sendNetworkRequest();
    }

    @Override
    public void onPause() {
        try {
            // Otto throws IllegalArgumentException when asked to unregister an object that is not
            // registered. Each subscriber gets its own try block, so one such failure does not
            // skip the others.
            BusProvider.getInstance().unregister(menuButtonEventListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(getLibraryListsResponseListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(getLibraryCategoriesResponseListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(getLibraryBooksResponseListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(clearSearchFieldEventListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(onLibraryBookClickEventListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(onLibraryBookCategoryChangeListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(onBookDetailsBackButtonClickedListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }

        super.onPause();
    }

    /**
     * Rebuilds the content list for the new screen shape. This only happens when lists and books
     * are known and the list has been built at least once.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final Activity activity = getActivity();
        if (activity == null ||
                activity.isFinishing())
            return;

        final ValnotraUtils.DisplaySize displaySize = ValnotraUtils.getDisplaySize(activity);

        synchronized (this) {
            if (libraryListsList != null &&
                    libraryBooksList != null &&
                    !listViewNotInitialized) {

                // Resetting the stored item count lets the scroll listener react to the new row
                // count, since the number of books per row may change with orientation.
                m_PreviousTotalCount = 0;
                // Clearing the adapter makes initListView take its new-adapter branch, which also
                // converts the scroll position for the new books-per-row count on tablets.
                libraryContentAdapter = null;
                hidePhoneSearchPanel();

                initListView(libraryListsList, libraryBooksList, chosenList, chosenCategory);
            }
        }
    }

    @AfterViews
    protected void afterViews() {
        // Header menu button: closes the drawer if it is open, otherwise tries to open it.
        menuButtonEventListener = new Object() {
            @Subscribe
            public void toggleSideCategoriesMenu(ShowLibraryCategoriesMenuEvent event) {
                final View drawerView = drawer.findDrawerWithGravity(Gravity.START);
                if (drawerView != null &&
                        drawer.isDrawerOpen(drawerView)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    // the drawer is opened only once both lists are loaded
                    if (libraryListsList == null ||
                        libraryCategoriesList == null) {
                        return;
                    }
                    drawer.openDrawer(Gravity.START);
                }
            }
        };

        getLibraryListsResponseListener = new Object() {
            @Subscribe
            public void onGetLibraryListsResponse(final GetLibraryListsRequestEvent.Response response) {
                // A response that handleResponse rejects is dropped before it touches any state.
                if (!getLibraryListsRequestEvent.handleResponse(response)) {
                    return;
                }

                if (response.success) {
                    synchronized (this) {
                        // Copies the response array into a growable list held for later drawer and
                        // content builds.
                        libraryListsList = new ArrayList<>(Arrays.asList(response.lists));

                        // initDrawerList returns early until categories are also known, so
                        // whichever of the two responses arrives second fills the drawer.
                        initDrawerList(libraryListsList, libraryCategoriesList);
                        // If the books arrived first, the content list is built here; otherwise
                        // the books handler builds it once this list exists.
                        if (booksResponseReceived &&
                            listViewNotInitialized) {
                            dismissWaitDialog();
                            initListView(libraryListsList, libraryBooksList, chosenList, chosenCategory);
                        }
                    }
                } else {
                    // A failed request shows the message carried by the response.
                    showMessage(response.message);
                }
            }
        };

        getLibraryCategoriesResponseListener = new Object() {
            @Subscribe
            public void onGetLibraryCategoriesResponse(final GetLibraryCategoriesRequestEvent.Response response) {
                if (!getLibraryCategoriesRequestEvent.handleResponse(response)) {
                    return;
                }

                if (response.success) {
                    synchronized (this) {
                        // only categories that contain books are shown
                        libraryCategoriesList = new ArrayList<>();
                        // Example: categories with 3, 0 and 5 books leave two entries; the empty
                        // one never reaches the drawer.
                        for(int i = 0; i < response.categories.length; i++) {
                            if(response.categories[i].getBooksCount() > 0)
                                libraryCategoriesList.add(response.categories[i]);
                        }

                        // Same second-arrival rule as in the lists handler.
                        initDrawerList(libraryListsList, libraryCategoriesList);
                    }
                } else {
                    showMessage(response.message);
                }
            }
        };

        getLibraryBooksResponseListener = new Object() {
            @Subscribe
            public void onGetLibraryBooksResponse(final GetLibraryBooksRequestEvent.Response response) {
                if (!getLibraryBooksRequestEvent.handleResponse(response)) {
                    return;
                }

                // Runs for every accepted response, success or failure, so the search result count
                // matches the books gathered so far.
                afterLoadNextPage();

                if (response.success) {
                    synchronized (this) {
                        // Later pages are appended, so the list grows page by page until a filter
                        // change clears it.
                        if(libraryBooksList == null && listViewNotInitialized)
                            libraryBooksList = new ArrayList<>(Arrays.asList(response.books));
                        else
                            libraryBooksList.addAll(Arrays.asList(response.books));
                        // Tells the lists handler that books are ready, in case the lists arrive
                        // after this response.
                        booksResponseReceived = true;
                        // Without the lists, building waits for the lists handler; with them,
                        // every books page rebuilds the content rows.
                        if (libraryListsList != null) {
                            dismissWaitDialog();
                            initListView(libraryListsList, libraryBooksList, chosenList, chosenCategory);
                        }
                    }
                } else {
                    showMessage(response.message);
                }
                // Cleared after both outcomes so that a failed page does not block further scroll
                // loading.
                isPageLoading = false;
            }
        };

        // The group position indexes the full drawer hierarchy built by initDrawerList. Returning
        // false leaves the click unconsumed, so the list view still applies its default group
        // handling.
        categoriesMenuList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                onCategoryChanged(groupPosition);

                return false;
            }
        });

        clearSearchFieldEventListener = new Object() {
            @Subscribe
            public void cancelLibrarySearchField(CancelSearchEvent event) {
                try {
                    // Clearing the search restarts from page 1 with no search text, keeping the
                    // chosen list, category and ordering.
                    stringQuery = STRING_QUERY_ZERO_LENGTH;
                    pageCounter = 1;
                    m_PreviousTotalCount = 0;

                    // Old results are dropped before reloading, so the response is not appended to
                    // the searched results.
                    libraryBooksList.clear();
                    hidePhoneSearchPanel();

                    showWaitDialog(1149);
                    loadCategorizedContentWithOrdering();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        };

        // Any of the four IME actions below starts a search with the field's current text.
        headerSearchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    final HomeActivity activity = (HomeActivity) getActivity();
                    if (activity == null ||
                            activity.isFinishing())
                        return false;

                    final String stringQuery = headerSearchField.getText().toString();
                    // The local variable shadows the field, so the field is set explicitly through
                    // the outer instance.
                    OrganisationLibraryFragment.this.stringQuery = stringQuery;
                    showWaitDialog(1150);
                    libraryBooksList.clear();
                    pageCounter = 1;
                    m_PreviousTotalCount = 0;
                    loadCategorizedContentWithOrdering();

                    // Hides the soft keyboard once the search is sent. Returning true marks the
                    // editor action as handled.
                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(headerSearchField.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });

        // Opens the details screen for a clicked book.
        onLibraryBookClickEventListener = new Object() {
            @Subscribe
            public void onLibraryBookClickEvent(final LibraryBookClickedEvent event) {
                if (event == null ||
                        event.book == null)
                    return;

                // Clicks are ignored while the delay timer is not ready, so a burst of taps does
                // not stack several details fragments.
                if (getActivity() == null ||
                        getActivity().isFinishing() ||
                        !mFragmentTimer.isReady())
                    return;
                // The generated builder passes the library, the clicked book and the library flag
                // to the details fragment as arguments.
                final BookDetailsFragment bookDetailsFragment = BookDetailsFragment_
                        .builder()
                        .library(library)
                        .bookItem(event.book)
                        .forLibrary(true)
                        .build();

                final FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                final String tag = "library_book_details";
                // Added rather than replaced, so this fragment stays underneath. Entering the back
                // stack under the same tag lets the back press remove it.
                fragmentTransaction.add(R.id.main_activity_content, bookDetailsFragment, tag);
                fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commit();
                // Kept so the back-button handler can send the back press to the details screen
                // first.
                OrganisationLibraryFragment.this.bookDetailsFragment = bookDetailsFragment;
                ((HomeActivity_)getActivity()).hideNavigationIcon();
            }
        };

        // Category chosen from the details screen: it closes details and filters the library by
        // that category.
        onLibraryBookCategoryChangeListener = new Object() {
            @Subscribe
            public void onLibraryBookCategoryChange(final LibraryBookCategoryChangeEvent event) {
                if (event == null ||
                        event.categoryEntity == null)
                    return;

                HomeActivity_ activity = (HomeActivity_) getActivity();

                if(libraryCategoriesList == null || activity == null || activity.isFinishing())
                    return;
                // Matching uses the entity's equals, so only a category present in the drawer data
                // is applied.
                for(BookCategoryEntity categoryEntity : libraryCategoriesList) {
                    if(categoryEntity.equals(event.categoryEntity)) {
                        bookDetailsFragment = null;
                        activity.showBookDetailsHeaderBar(false);
                        // Converts the category index to a drawer position by skipping the lists
                        // and the all-ebooks entry. Example: 3 lists and category index 2 give
                        // position 6, and onCategoryChanged maps it back to 6 - 3 - 1 = 2.
                        onCategoryChanged(libraryCategoriesList.indexOf(categoryEntity) + libraryListsList.size() + 1);
                        break;
                    }
                }

            }
        };

        // Handles back in three tiers: the details screen first, then any active list or category
        // filter, then leaving the library.
        onBookDetailsBackButtonClickedListener = new Object() {
            @Subscribe
            public void onBookDetailsBackButtonClick(final LibraryBookDetailsBackButtonClicked event) {
                HomeActivity_ activity = (HomeActivity_) getActivity();
                if (activity == null ||
                activity.isFinishing())
                return;

                if (bookDetailsFragment != null) {
                    // When the details fragment consumes the back press itself, nothing else
                    // happens.
                    if (bookDetailsFragment.onBackKeyPress())
                        return;

                    bookDetailsFragment = null;
                } else if (ValnotraUtils.getStringClone(chosenList).length() > 0 ||
                        ValnotraUtils.getStringClone(chosenCategory).length() > 0) {
                    // Position equal to the lists count is the all-ebooks entry, which clears both
                    // list and category.
                    onCategoryChanged(libraryListsList.size());
                } else {
                    // With no details screen and no filter, back leaves the library fragment.
                    activity.popUpFragment();
                }
            }
        };

        final HomeActivity homeActivity = (HomeActivity) getActivity();
        // The sort button lives in the activity header. It is shown and unchecked each time this
        // fragment's views are set up.
        sortButton = (CheckBox) homeActivity.getHeaderBar().findViewById(R.id.library_sort_button);
        sortButton.setVisibility(View.VISIBLE);
        sortButton.setChecked(false);
        sortButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (filteringPanel != null) {
                    if (isChecked) {
                        filteringPanel.setVisibility(View.VISIBLE);
                    } else {
                        // Unchecking hides the panel, resets every ordering arrow and sets
                        // ordering back to DEFAULT. No reload happens here; the next request uses
                        // DEFAULT.
                        filteringPanel.setVisibility(View.GONE);
                        clearAllFilters();
                        orderingScheme = Ordering.DEFAULT;
                    }
                }
            }
        });

        // Created here rather than in onCreate, so book clicks arriving before views exist cannot
        // reach it.
        mFragmentTimer = new AsynchronousOperationDelayTimer();

        ValnoTraApplication.setImagePicasso(library.getLibraryLogo(), organisationLibraryLogo);

        organisationLibraryName.setText(library.getLibraryName());

        // Enables page-by-page loading as the user nears the end of the list.
        libraryContentListView.setOnScrollListener(new EndlessScrollListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listeners from header views, which belong to the activity, so they no
        // longer call into this destroyed fragment.
        if(sortButton != null)
            sortButton.setOnCheckedChangeListener(null);
        if(headerSearchField != null)
            headerSearchField.setOnEditorActionListener(null);
    }

    @Override
    public void onResendRequest() {

    }

    /**
     * Maps a drawer position to a list or category filter, then reloads from page 1. Example with
     * lists [A, B] and categories [X, Y]: position 1 selects list B, position 2 is all ebooks, and
     * position 4 selects category Y (4 - 2 - 1 = 1).
     */
    private void onCategoryChanged(int position) {
        if (position < libraryListsList.size()) {
            chosenList = libraryListsList.get(position).getName();
            chosenCategory = CATEGORY_QUERY_ZERO_LENGTH;
        } else if (position == libraryListsList.size()) {
            chosenList = LIST_QUERY_ZERO_LENGTH;
            chosenCategory = CATEGORY_QUERY_ZERO_LENGTH;
        } else {
            chosenList = LIST_QUERY_ZERO_LENGTH;
            chosenCategory = libraryCategoriesList.get(position - libraryListsList.size() - 1).getName();
        }
        // Restarting paging means clearing the page, the stored scroll count and the accumulated
        // books together, so the first response replaces the old content.
        pageCounter = 1;
        m_PreviousTotalCount = 0;
        showWaitDialog(1152);

        libraryBooksList.clear();
        loadCategorizedContentWithOrdering();
    }

    /**
     * Sends one books request built from the current library, search text, category, list, page
     * and ordering.
     */
    private void loadCategorizedContentWithOrdering() {
        final Activity activity = getActivity();

        if(activity == null || activity.isFinishing()) {
            return;
        }

        if(HttpUtils.isNetworkAvailable(activity)) {
            // Search text is dropped while the activity's search view is hidden, so a closed
            // search does not keep filtering.
            if(!((HomeActivity_) activity).isSearchViewVisible())
                stringQuery = STRING_QUERY_ZERO_LENGTH;
            getLibraryBooksRequestEvent.sendRequest(new GetLibraryBooksRequestEvent.Request(OrganisationLibraryFragment.class, library, stringQuery, chosenCategory, chosenList, pageCounter, orderingScheme.getOrderingScheme()));
        } else {
            // When offline, no request is sent and the page state set by the caller stays as it
            // is.
            showMessage(getString(R.string.no_internet_connection_line1_text));
        }
    }

    /**
     * Refreshes the search result count in the phone search panel, formatting it with the number
     * of books gathered so far.
     */
    protected void afterLoadNextPage() {
        final Activity activity = getActivity();
        if(activity == null ||
                activity.isFinishing())
            return;

        if (phoneSearchResultPanel != null &&
                phoneSearchResultPanel.getVisibility() == View.VISIBLE) {
            phoneSearchResultText.setText(
                    String.format(
                            getString(R.string.bookstore_search_result_text),
                            libraryBooksList.size()));
        }
    }

    @UiThread
    protected void hidePhoneSearchPanel() {
        final Activity activity = getActivity();
        if(activity == null ||
                activity.isFinishing())
            return;
        if (phoneSearchResultPanel != null) {
            phoneSearchResultPanel.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true only when it actually closed the drawer, so a caller can tell whether the
     * action was used up.
     */
    public boolean closeDrawerIfOpened() {
        final View drawerView = drawer.findDrawerWithGravity(Gravity.START);
        if (drawerView != null &&
                drawer.isDrawerOpen(drawerView)) {
            drawer.closeDrawer(Gravity.START);
            return true;
        }

        return false;
    }

    /**
     * Item count at the last scroll-triggered page request. The scroll listener ignores callbacks
     * while the count has not changed, so one end-of-list position triggers only one request. It
     * is reset to 0 whenever loading restarts.
     */
    int m_PreviousTotalCount = 0;

    /**
     * Retry action for the offline panel: resends or resumes all requests when a network is
     * available.
     */
    void onRetryConnectionClick() {
        final Activity activity = getActivity();

        if (activity == null ||
                activity.isFinishing())
            return;

        if (HttpUtils.isNetworkAvailable(activity)) {
            sendNetworkRequest();
        } else {
            showMessage(getString(R.string.no_internet_connection_line1_text));
        }
    }

    /**
     * Handles each of the three request events in turn: resume it if it was already initialized,
     * else send it if online, else show the offline panel and a toast.
     */
    private void sendNetworkRequest() {
        final Activity activity = getActivity();

        if (activity == null ||
                activity.isFinishing())
            return;
        // Hidden first and shown again by any request that cannot be sent.
        noInternetConnectionPanel.setVisibility(View.GONE);
        // the wait dialog is shown only when the lists or books request is freshly sent
        boolean sendRequest = false;
        if(getLibraryListsRequestEvent.isInitialized()) {
            getLibraryListsRequestEvent.onResume();
        } else {
            if (HttpUtils.isNetworkAvailable(activity)) {
                getLibraryListsRequestEvent.sendRequest(new GetLibraryListsRequestEvent.Request(OrganisationLibraryFragment.class, library));
                sendRequest = true;
            } else {
                noInternetConnectionPanel.setVisibility(View.VISIBLE);
                // Raised above sibling views so the offline panel is not covered by the content
                // list.
                noInternetConnectionPanel.bringToFront();
                Toast.makeText(activity, getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
            }
        }

        if(getLibraryCategoriesRequestEvent.isInitialized()) {
            getLibraryCategoriesRequestEvent.onResume();
        } else {
            if (HttpUtils.isNetworkAvailable(activity)) {
                getLibraryCategoriesRequestEvent.sendRequest(new GetLibraryCategoriesRequestEvent.Request(OrganisationLibraryFragment.class, library));
            } else {
                noInternetConnectionPanel.setVisibility(View.VISIBLE);
                noInternetConnectionPanel.bringToFront();
                Toast.makeText(activity, getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
            }
        }

        if(getLibraryBooksRequestEvent.isInitialized()) {
            getLibraryBooksRequestEvent.onResume();
        } else {
            if (HttpUtils.isNetworkAvailable(activity)) {
                // The first books request carries no search, category, list or ordering, only the
                // current page.
                getLibraryBooksRequestEvent.sendRequest(new GetLibraryBooksRequestEvent.Request(OrganisationLibraryFragment.class, library, null, null, null, pageCounter, null));
                sendRequest = true;
            } else {
                noInternetConnectionPanel.setVisibility(View.VISIBLE);
                noInternetConnectionPanel.bringToFront();
                Toast.makeText(activity, getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
            }
        }

        if(sendRequest)
            showWaitDialog(1159);
    }

    /**
     * Builds the drawer from the lists and categories. It does nothing until both are known.
     */
    @UiThread
    void initDrawerList(final ArrayList<LibraryListEntity> libraryListsList, final ArrayList<BookCategoryEntity> libraryCategoriesList) {
        // must happen on UI thread
        if (libraryListsList == null ||
                libraryCategoriesList == null)
            return;

        final Activity activity = getActivity();
        if (activity == null ||
                activity.isFinishing())
            return;

        // Layout example: 2 lists and 3 categories give 6 entries, with positions 0–1 for lists, 2
        // for all ebooks and 3–5 for categories, matching the mapping in onCategoryChanged.
        final ArrayList<BookCategoryEntity> fullHierarchy = new ArrayList<>(libraryListsList.size() + libraryCategoriesList.size());

        if (libraryListsList != null &&
                libraryListsList.size() > 0) {
            for (final LibraryListEntity libraryListEntity : libraryListsList) {
                // Each list becomes an entry with no children, so it looks like a category in the
                // drawer.
                fullHierarchy.add(new BookCategoryEntity(libraryListEntity.getName(), new BookCategoryEntity[]{}));
            }
        }

        fullHierarchy.add(new BookCategoryEntity(getString(R.string.all_ebooks_text), new BookCategoryEntity[]{}));

        fullHierarchy.addAll(libraryCategoriesList);

        // The adapter receives the lists count so it can tell list entries from category entries.
        LibraryCategoriesAdapter adapter = new LibraryCategoriesAdapter(activity, fullHierarchy, libraryListsList.size());

        categoriesMenuList.setAdapter(adapter);
    }

    /**
     * Turns the lists and gathered books into content rows, reusing or creating the adapter, and
     * shows the no-results text when there are no rows.
     */
    @UiThread
    void initListView(ArrayList<LibraryListEntity> libraryListsList, ArrayList<LibraryBookEntity> libraryBooksList, String chosenList, String chosenCategory) {
        // must happen on UI thread
        final Activity activity = getActivity();

        if (activity == null ||
                activity.isFinishing())
            return;

        try {
            // Set before any work, so later lists responses do not call this again even if the
            // build below fails.
            listViewNotInitialized = false;

            final ValnotraUtils.DisplaySize displaySize = ValnotraUtils.getDisplaySize(activity);
            displaySize.isLandscapeOrientation();

            ValnotraUtils.BooksInRowDisplayInfo displayInfo = null;
            // Tablets use the primary layout in landscape and the secondary one in portrait;
            // phones always use the primary layout.
            if (ValnotraUtils.isTablet(activity)) {
                if (displaySize.isLandscapeOrientation())
                    displayInfo = displayInfos[0];
                else
                    displayInfo = displayInfos[1];
            } else {
                displayInfo = displayInfos[0];
            }

            final int booksInRow = displayInfo.booksPerRow;

            // List rows appear only on the unfiltered, unsearched, default-ordered view; any
            // filter shows books alone.
            final int listsInContentList = chosenList.length() == 0 && chosenCategory.length() == 0 && stringQuery.length() == 0 && Ordering.DEFAULT == orderingScheme ? 
                libraryListsList.size() : 0;
            // Rounds up the division. Example: 10 books at 4 per row give 2 + 1 = 3 rows, and the
            // last row holds 2 books.
            final int booksRows = libraryBooksList.size() / booksInRow + (libraryBooksList.size() % booksInRow == 0 ? 0 : 1);

            ArrayList<LibraryContentItem> fullContentList = new ArrayList<>(listsInContentList + booksRows);

            for (int i = 0; i < listsInContentList; ++i) {
                fullContentList.add(LibraryContentItem.newListItem(libraryListsList.get(i)));
            }

            for (int j = 0; j < booksRows; ++j) {
                // Row j covers the books starting at index j * booksInRow, booksInRow books long.
                fullContentList.add(LibraryContentItem.newBooksItem(libraryBooksList, j*booksInRow, booksInRow));
            }

            String categoryName = "";
            // The title passed to the adapter is the chosen list, else the chosen category, else
            // the all-ebooks text.
            if (chosenList.length() == 0 &&
                    chosenCategory.length() == 0) {
                // This assigns only the parameter, which shadows the field, so the stored
                // chosenList is unchanged.
                chosenList = categoryName = getString(R.string.all_ebooks_text);
            } else if (chosenList.length() > 0) {
                categoryName = chosenList;
            } else {
                categoryName = chosenCategory;
            }



            if (fullContentList.size() > 0) {
                libraryContentListView.setVisibility(View.VISIBLE);
                libraryNoResultsText.setVisibility(View.GONE);

                // A new adapter is made on the first build and after an orientation change.
                if(libraryContentAdapter == null) {
                    libraryContentAdapter = new LibraryContentAdapter(activity, fullContentList, ValnotraUtils.getDisplaySize(activity), displayInfo, this, categoryName);

                    // The scroll position is read before setAdapter, because setting a new adapter
                    // moves the list back to the top.
                    final int firstVisiblePosition = libraryContentListView.getFirstVisiblePosition();
                    View zeroChildItem = libraryContentListView.getChildAt(0);
                    // Pixel offset of the first visible child from the top padding, used to
                    // restore the exact position below.
                    final int top = (zeroChildItem == null ? 0 : zeroChildItem.getTop() - libraryContentListView.getPaddingTop());

                    libraryContentListView.setAdapter(libraryContentAdapter);
                    if (ValnotraUtils.isTablet(activity)) {
                        int currentListItem = firstVisiblePosition;

                        // keep the same books visible after the number of books per row changed
                        if (firstVisiblePosition >= libraryListsList.size()) {
                            // Example with 2 lists, 6 books per row in landscape and 4 in
                            // portrait: after rotating to landscape, portrait position 8 is book
                            // row 6 (books 24–27), and 6 * 4 / 6 = 4, plus 2 gives position 6,
                            // whose row begins at book 24.
                            if (displaySize.isLandscapeOrientation())
                                currentListItem = (int) ((float) (firstVisiblePosition - libraryListsList.size()) * displayInfos[1].booksPerRow / displayInfos[0].booksPerRow) + libraryListsList.size();
                            else
                                currentListItem = (int) ((float) (firstVisiblePosition - libraryListsList.size()) * displayInfos[0].booksPerRow / displayInfos[1].booksPerRow) + libraryListsList.size();
                        }

                        libraryContentListView.setSelectionFromTop(currentListItem, top);
                    }
                } else {
                    // An existing adapter gets the new rows in place. It returns to the top only
                    // on page 1, so appended pages keep the reader's position.
                    libraryContentAdapter.setContentList(fullContentList, categoryName);
                    libraryContentAdapter.notifyDataSetChanged();
                    if(1 == pageCounter)
                        libraryContentListView.setSelectionAfterHeaderView();
                }
            } else {
                // With no rows, the list is hidden and the no-results text is shown instead.
                libraryContentListView.setVisibility(View.GONE);
                libraryNoResultsText.setVisibility(View.VISIBLE);
            }

            // Any rebuild closes the drawer, so choosing a drawer entry ends with the drawer
            // closed.
            drawer.closeDrawer(Gravity.START);
            libraryContentListView.refreshDrawableState();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * See-more on a list row switches the filter to that list. Matching is by name, and if no list
     * matches nothing happens.
     */
    @Override
    public void onSeeMoreClick(final LibraryListEntity libraryListEntity) {
        int index = -1;

        for (final LibraryListEntity entity : libraryListsList) {
            if(entity.getName().equals(libraryListEntity.getName())) {
                index = libraryListsList.indexOf(entity);
                // A list's index in libraryListsList is also its drawer position, so it can be
                // passed to onCategoryChanged directly.
                onCategoryChanged(index);
                return;
            }
        }
    }


    /**
     * Requests the next page when the last visible row reaches the list's end.
     */
    class EndlessScrollListener implements AbsListView.OnScrollListener {

        private EndlessScrollListener() {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // An unchanged item count means this end position has already been handled, or the
            // list has not grown since.
            if(m_PreviousTotalCount == totalItemCount)
                return;

            // Example: first visible 7, 3 visible, 10 in total gives 7 + 3 >= 10, so the next page
            // is requested. An empty list never triggers a request.
            if(!isPageLoading && totalItemCount != 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                final Activity activity = getActivity();
                if (activity == null ||
                        activity.isFinishing() ||
                        !HttpUtils.isNetworkAvailable(activity))
                    return;

                // The count is stored before the request, so further scroll callbacks at this end
                // position are ignored.
                m_PreviousTotalCount = totalItemCount;

                isPageLoading = true;
                // The page is advanced before loading, so the request asks for the page after the
                // last one received.
                pageCounter++;
                showWaitDialog(1153);
                loadCategorizedContentWithOrdering();
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    /**
     * Resets all five ordering arrows and their labels to the unselected look. Each pair is
     * touched only when its arrow view was bound.
     */
    private void clearAllFilters() {
        if (orderingArrowImg1 != null) {
            orderingArrowImg1.setImageResource(R.drawable.ordering_arrow_none_big);
            issuedOnOrderingText.setTextColor(0xFF4F5359);
        }
        if (orderingArrowImg2 != null) {
            orderingArrowImg2.setImageResource(R.drawable.ordering_arrow_none_big);
            ratingOrderingText.setTextColor(0xFF4F5359);
        }
        if (orderingArrowImg3 != null) {
            orderingArrowImg3.setImageResource(R.drawable.ordering_arrow_none_big);
            titleOrderingText.setTextColor(0xFF4F5359);
        }
        if (orderingArrowImg4 != null) {
            orderingArrowImg4.setImageResource(R.drawable.ordering_arrow_none_big);
            dateCreatedOrderingText.setTextColor(0xFF4F5359);
        }
        if (orderingArrowImg5 != null) {
            orderingArrowImg5.setImageResource(R.drawable.ordering_arrow_none_big);
            popularityOrderingText.setTextColor(0xFF4F5359);
        }
    }

    /**
     * Sorts by issue date. The first tap sorts descending and a second tap sorts ascending; any
     * other current ordering switches to descending. Offline, it only shows a toast and leaves the
     * ordering unchanged.
     */
    void orderContentByIssuedOn() {
        final Activity activity = getActivity();

        if (activity == null ||
                activity.isFinishing())
            return;

        if (HttpUtils.isNetworkAvailable(activity)) {
            showWaitDialog(1154);

            clearAllFilters();
            issuedOnOrderingText.setTextColor(0xFF393C40);
            if(orderingScheme.equals(Ordering.ISSUED_ON_DESC)) {
                orderingArrowImg1.setImageResource(R.drawable.ordering_arrow_up_big);
                orderingScheme = Ordering.ISSUED_ON_ASC;
            } else {
                orderingArrowImg1.setImageResource(R.drawable.ordering_arrow_down_big);
                orderingScheme = Ordering.ISSUED_ON_DESC;
            }

            // A new ordering restarts paging from page 1 with no books gathered, so old order
            // pages are not mixed in.
            libraryBooksList.clear();
            pageCounter = 1;
            m_PreviousTotalCount = 0;
            loadCategorizedContentWithOrdering();
        } else {
            Toast.makeText(activity, getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sorts by rating, toggling between descending and ascending in the same way as the issue-date
     * ordering.
     */
    void orderContentByRating() {
        final Activity activity = getActivity();

        if (activity == null ||
                activity.isFinishing())
            return;

        if (HttpUtils.isNetworkAvailable(activity)) {
            showWaitDialog(1155);

            clearAllFilters();
            ratingOrderingText.setTextColor(0xFF393C40);

            if(orderingScheme.equals(Ordering.RATING_DESC)) {
                orderingArrowImg2.setImageResource(R.drawable.ordering_arrow_up_big);
                orderingScheme = Ordering.RATING_ASC;
            } else {
                orderingArrowImg2.setImageResource(R.drawable.ordering_arrow_down_big);
                orderingScheme = Ordering.RATING_DESC;
            }

            libraryBooksList.clear();
            pageCounter = 1;
            m_PreviousTotalCount = 0;
            loadCategorizedContentWithOrdering();
        } else {
            Toast.makeText(activity, getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sorts by title. Descending comes first, and a second tap switches to ascending.
     */
    void orderContentByTitle() {
        final Activity activity = getActivity();

        if (activity == null ||
                activity.isFinishing())
            return;

        if (HttpUtils.isNetworkAvailable(activity)) {
            showWaitDialog(1156);

            clearAllFilters();
            titleOrderingText.setTextColor(0xFF393C40);

            if(orderingScheme.equals(Ordering.TITLE_DESC)) {
                orderingArrowImg3.setImageResource(R.drawable.ordering_arrow_up_big);
                orderingScheme = Ordering.TITLE_ASC;
            } else {
                orderingArrowImg3.setImageResource(R.drawable.ordering_arrow_down_big);
                orderingScheme = Ordering.TITLE_DESC;
            }

            libraryBooksList.clear();
            pageCounter = 1;
            m_PreviousTotalCount = 0;
            loadCategorizedContentWithOrdering();
        } else {
            Toast.makeText(activity, getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sorts by creation date, with the same descending-then-ascending toggle and restart from page
     * 1.
     */
    void orderContentByDateCreated() {
        final Activity activity = getActivity();

        if (activity == null ||
                activity.isFinishing())
            return;

        if (HttpUtils.isNetworkAvailable(activity)) {
            showWaitDialog(1157);

            clearAllFilters();
            dateCreatedOrderingText.setTextColor(0xFF393C40);

            if(orderingScheme.equals(Ordering.CREATED_AT_DESC)) {
                orderingArrowImg4.setImageResource(R.drawable.ordering_arrow_up_big);
                orderingScheme = Ordering.CREATED_AT_ASC;
            } else {
                orderingArrowImg4.setImageResource(R.drawable.ordering_arrow_down_big);
                orderingScheme = Ordering.CREATED_AT_DESC;
            }

            libraryBooksList.clear();
            pageCounter = 1;
            m_PreviousTotalCount = 0;
            loadCategorizedContentWithOrdering();
        } else {
            Toast.makeText(activity, getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sorts by popularity. Repeated taps alternate between descending and ascending.
     */
    void orderContentByPopularity() {
        final Activity activity = getActivity();

        if (activity == null ||
                activity.isFinishing())
            return;

        if (HttpUtils.isNetworkAvailable(activity)) {
            showWaitDialog(1158);

            clearAllFilters();
            popularityOrderingText.setTextColor(0xFF393C40);

            if(orderingScheme.equals(Ordering.POPULARITY_DESC)) {
                orderingArrowImg5.setImageResource(R.drawable.ordering_arrow_up_big);
                orderingScheme = Ordering.POPULARITY_ASC;
            } else {
                orderingArrowImg5.setImageResource(R.drawable.ordering_arrow_down_big);
                orderingScheme = Ordering.POPULARITY_DESC;
            }

            libraryBooksList.clear();
            pageCounter = 1;
            m_PreviousTotalCount = 0;
            loadCategorizedContentWithOrdering();
        } else {
            Toast.makeText(activity, getString(R.string.no_internet_connection_line1_text), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sort orders, each carrying the value sent as the ordering parameter of the books request,
     * written as field, dash, direction.
     */
    enum Ordering {
        DEFAULT(""),
        TITLE_ASC("title-asc"),
        TITLE_DESC("title-desc"),
        CREATED_AT_ASC("created_at-asc"),
        CREATED_AT_DESC("created_at-desc"),
        ISSUED_ON_ASC("issued_on-asc"),
        ISSUED_ON_DESC("issued_on-desc"),
        RATING_ASC("rating-asc"),
        RATING_DESC("rating-desc"),
        POPULARITY_ASC("popularity-asc"),
        POPULARITY_DESC("popularity-desc"),
        PRICE_ASC("price-asc"),
        PRICE_DESC("price-desc");

        private String orderingScheme;

        Ordering(String value) {
            orderingScheme = value;
        }

        /**
         * Returns the value that loadCategorizedContentWithOrdering puts into
         * GetLibraryBooksRequestEvent.Request.
         */
        public final String getOrderingScheme() {
            return orderingScheme;
        }
    }
}
