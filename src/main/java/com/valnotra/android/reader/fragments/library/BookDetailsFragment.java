/*
 * Shows one book's details in a three-tab host (description, reviews, comments) and runs either
 * the library flow or the store flow, chosen from forLibrary each time the view is created.
 * initView builds one anonymous response listener and one request event per call the active flow
 * makes. onResume passes those listeners to BusProvider.onTransact and resumes the request events,
 * and onPause passes the same set to asInterface. Tab switches, header-bar button events and
 * related-book clicks send requests whose responses rewrite bookItem, bookReviews, bookMyReview or
 * bookComments and rebind the tab views. In the library flow, borrowing waits on a can-borrow
 * check, and a tap that comes before that answer is parked and replayed when it arrives.
 */
package com.valnotra.android.reader.fragments.library;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.LibraryBookDetailsAddButtonClicked;
import com.valnotra.android.reader.bus.events.LibraryBookDetailsCancelButtonClicked;
import com.valnotra.android.reader.bus.events.LibraryBookDetailsCheckButtonClicked;
import com.valnotra.android.reader.bus.events.RelatedBookClickedEvent;
import com.valnotra.android.reader.bus.events.ShowStoreWaitDialogEvent;
import com.valnotra.android.reader.bus.events.UpdateStoreBooksListEvent;
import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.BorrowLibraryBookRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.CheckCanBorrowBookRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.GetLibraryBookCommentsRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.GetLibraryBookMyReviewRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.GetLibraryBookReviewsRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.GetLibraryRelatedBooksListRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.PostLibraryBookCommentRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.PostLibraryBookReviewRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.GetStoreBookCommentsRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.GetStoreBookMyReviewRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.GetStoreBookRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.GetStoreBookReviewsRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.GetStoreRelatedBooksListRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.PostStoreBookCommentRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.PostStoreBookReviewRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.TransferBookFromStoreToBookshelfRequestEvent;
import com.valnotra.android.reader.dialogs.BankCardInfoRequiredDialog;
import com.valnotra.android.reader.dialogs.PaymentConfirmationDialog;
import com.valnotra.android.reader.fragments.core.BaseWaitDialogFragment;
import com.valnotra.android.reader.interfaces.BookCommentsCallbackListener;
import com.valnotra.android.reader.interfaces.BookDetailsFragmentListener;
import com.valnotra.android.reader.interfaces.BookDetailsUpdateBookResponsesListener;
import com.valnotra.android.reader.interfaces.BookReviewsCallbackListener;
import com.valnotra.android.reader.model.response.library.BookCommentEntity;
import com.valnotra.android.reader.model.response.library.BookReviewEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.dialogs.store.BookAddCommentTab;
import com.valnotra.android.reader.views.dialogs.store.BookAddReviewTab;
import com.valnotra.android.reader.views.dialogs.store.BookCommentsTab;
import com.valnotra.android.reader.views.dialogs.store.BookDescriptionTab;
import com.valnotra.android.reader.views.dialogs.store.BookDetailedCommentTab;
import com.valnotra.android.reader.views.dialogs.store.BookDetailedReviewTab;
import com.valnotra.android.reader.views.dialogs.store.BookReviewsTab;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.ArrayList;
import java.util.Arrays;

import o.scheduleShow;
import o.waitForCancelFinishedLocked;

/**
 * Implements the tab views' callback interfaces, so list clicks and button actions in those views
 * come back here. getBookDetailsFragment hands this same instance to them.
 */
@EFragment
public class BookDetailsFragment extends BaseWaitDialogFragment
        implements BaseRequestEvent.OnResendRequestListener, BookDetailsFragmentListener,
        BookReviewsCallbackListener, BookDetailsUpdateBookResponsesListener, BookCommentsCallbackListener {

    private static final String TAG = "BookDetailsFragment";
    @Pref
    protected ValnotraPrefs_ prefs;
    /**
     * AndroidAnnotations binds this from the layout, and onCreateView also assigns it from the
     * freshly inflated root before setting it up.
     */
    @ViewById(R.id.book_details_dialog_tabs)
    protected TabHost tabHost;
    @ViewById(R.id.tab_description_content)
    protected BookDescriptionTab bookDescriptionContentTab;
    /**
     * The reviews area holds three sibling views: this list, bookDetailedReviewTab and
     * bookAddReviewTab. The code in this class keeps at most one of them visible.
     * initReviewsSection, onReviewsListItemClick, onBookDetailsAddBtnClick and onBackKeyPress each
     * switch between them.
     */
    @ViewById(R.id.tab_reviews_content)
    protected BookReviewsTab bookReviewsContentTab;
    /**
     * The comments area follows the same pattern: this list, bookDetailedCommentTab and
     * bookAddCommentTab, with at most one visible at a time.
     */
    @ViewById(R.id.tab_comments_content)
    protected BookCommentsTab bookCommentsContentTab;
    @ViewById(R.id.tab_detailed_review)
    protected BookDetailedReviewTab bookDetailedReviewTab;
    @ViewById(R.id.tab_add_review)
    protected BookAddReviewTab bookAddReviewTab;
    @ViewById(R.id.tab_detailed_comment)
    protected BookDetailedCommentTab bookDetailedCommentTab;
    @ViewById(R.id.tab_add_comment)
    protected BookAddCommentTab bookAddCommentTab;

    /**
     * Read only in onCreateView, where it sets fragmentType. It must therefore be set before the
     * view is created. The default of true selects the library flow.
     */
    boolean forLibrary = true;
    /**
     * All branching between the library and store flows goes through isForLibrary and isForStore,
     * which compare against this value.
     */
    protected Constants.BOOK_DETAILS_FRAGMENT_TYPE fragmentType = Constants.BOOK_DETAILS_FRAGMENT_TYPE.LIBRARY;
    /**
     * Must be non-null before initView runs, because initView reads its id. It is replaced when a
     * related book is opened and when a store transfer returns an updated entity.
     */
    protected LibraryBookEntity bookItem;
    /**
     * Used only by library-mode requests. initDescriptionSection calls getLibrarySlug on it in
     * library mode, so it must be set before that call.
     */
    protected LibraryEntity library;
    /**
     * Caches the inflated root. A second onCreateView call returns this view instead of inflating
     * and building the tabs again.
     */
    private View thisView;
    /**
     * Tab title views, recoloured by the tab-change listener so that the selected tab is dark and
     * the other two are grey.
     */
    private TextView tabTextView1;
    private TextView tabTextView2;
    private TextView tabTextView3;
    /**
     * Each listener object is created in initView only for the active flow. Listeners that belong
     * to the other flow stay null, and onResume and onPause never pass them to the bus.
     */
    private Object showStoreWaitDialogEventListener;
    private Object onBookDetailsAddButtonClickedListener;
    private Object onBookDetailsCancelButtonClickedListener;
    private Object onBookDetailsCheckButtonClickedListener;
    /**
     * Starts true and becomes false on the first can-borrow response. Nothing in this class sets
     * it back to true.
     */
    private boolean pendingCanBorrowResponse = true;
    /**
     * Set by getBook when the Get tap arrives while the can-borrow answer is still outstanding.
     * The can-borrow response listener clears it and either sends the borrow request or dismisses
     * the wait dialog.
     */
    private boolean pendingBorrowRequest = false;
    private Object borrowLibraryBookResponseListener;
    private BorrowLibraryBookRequestEvent borrowLibraryBookRequestEvent;
    private Object getLibraryRelatedBooksListResponseListener;
    private GetLibraryRelatedBooksListRequestEvent getLibraryRelatedBooksListRequestEvent;
    private Object getStoreRelatedBooksListResponseListener;
    private GetLibraryBookReviewsRequestEvent getLibraryBookReviewsRequestEvent;
    private GetLibraryBookMyReviewRequestEvent getLibraryBookMyReviewRequestEvent;
    private GetLibraryBookCommentsRequestEvent getLibraryBookCommentsRequestEvent;
    private GetStoreBookReviewsRequestEvent getStoreBookReviewsRequestEvent;
    private GetStoreBookMyReviewRequestEvent getStoreBookMyReviewRequestEvent;
    private GetStoreBookCommentsRequestEvent getStoreBookCommentsRequestEvent;
    private Object onGetLibraryBookReviewsResponseListener;
    private Object onGetLibraryBookMyReviewResponseListener;
    private Object onGetLibraryBookCommentsResponseListener;
    private Object onGetStoreBookReviewsResponseListener;
    private Object onGetStoreBookMyReviewResponseListener;
    private Object onGetStoreBookCommentsResponseListener;
    /**
     * Null until the first successful reviews response. initReviewsSection binds whatever this
     * holds, including null.
     */
    private ArrayList<BookReviewEntity> bookReviews;
    /**
     * The user's own review, as last fetched. onBookDetailsAddBtnClick passes it to the add-review
     * view, so it may be null there.
     */
    private BookReviewEntity bookMyReview;
    /**
     * Null until the first successful comments response. initCommentSection binds it as it stands.
     */
    private ArrayList<BookCommentEntity> bookComments;
    private Object onPostLibraryBookReviewResponseListener;
    private Object onPostStoreBookReviewResponseListener;
    private PostLibraryBookReviewRequestEvent postLibraryBookReviewRequestEvent;
    private PostStoreBookReviewRequestEvent postStoreBookReviewRequestEvent;
    private Object onPostLibraryBookCommentResponseListener;
    private PostLibraryBookCommentRequestEvent postLibraryBookCommentRequestEvent;
    private Object onPostStoreBookCommentResponseListener;
    private PostStoreBookCommentRequestEvent postStoreBookCommentRequestEvent;
    private Object transferBookFromStoreToBookshelfResponseListener;
    private Object getStoreBookResponseListener;
    private GetStoreBookRequestEvent getStoreBookRequestEvent;
    private CheckCanBorrowBookRequestEvent checkCanBorrowBookRequestEvent;
    private Object checkCanBorrowLibraryBookResponseListener;
    private GetStoreRelatedBooksListRequestEvent getStoreRelatedBooksListRequestEvent;
    private Object onRelatedBookClickEventListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // fragmentType is recomputed on every call, so a change to forLibrary takes effect on the
        // next view creation. Listeners and events, however, are built only in initView.
        fragmentType = forLibrary ? Constants.BOOK_DETAILS_FRAGMENT_TYPE.LIBRARY : Constants.BOOK_DETAILS_FRAGMENT_TYPE.STORE;
        // On the first call the layout is inflated and the tabs are built below. Later calls skip
        // all of that and only reset the tab and header bar.
        if (thisView == null) {
            thisView = inflater.inflate(R.layout.store_book_details_dialog, container, false);
        } else {
            // On reuse, the view is returned to the description tab and the header bar is shown
            // again. This mirrors the tail of the first-time path.
            tabHost.setCurrentTab(0);
            ((HomeActivity_) getActivity()).showBookDetailsHeaderBar(true);
            ((HomeActivity_) getActivity()).checkPhoneSearchViewIsHidden();
            return thisView;
        }

        // Fetched from the new root because tab setup has to happen on this instance now, inside
        // onCreateView.
        tabHost = (TabHost) thisView.findViewById(R.id.book_details_dialog_tabs);
        // A TabHost obtained with findViewById must have setup() called before any addTab, or
        // adding a tab fails.
        tabHost.setup();

        // These tag strings are matched literally in onTabChanged below. Renaming a tag means
        // updating both places.
        TabHost.TabSpec tabDescriptionSpec = tabHost.newTabSpec("libraries_book_details");
        View tabDescriptionIndicator = getTabIndicator(getString(R.string.tab_tag_descripton));
        tabDescriptionSpec.setIndicator(tabDescriptionIndicator);
        tabTextView1 = (TextView) tabDescriptionIndicator
                .findViewById(R.id.tab_title);

        // Each tab's content is a container inside the same layout, selected by id, rather than a
        // separate view.
        tabDescriptionSpec.setContent(R.id.tab_description);
        tabHost.addTab(tabDescriptionSpec);

        TabHost.TabSpec tabReviewsSpec = tabHost.newTabSpec("libraries_book_reviews");
        View tabReviewsIndicator = getTabIndicator(getString(R.string.tab_tag_review));
        tabReviewsSpec.setIndicator(tabReviewsIndicator);
        tabTextView2 = (TextView) tabReviewsIndicator
                .findViewById(R.id.tab_title);
        tabReviewsSpec.setContent(R.id.tab_reviews);
        tabHost.addTab(tabReviewsSpec);

        TabHost.TabSpec tabCommentsSpec = tabHost.newTabSpec("libraries_book_comments");
        View tabCommentsIndicator = getTabIndicator(getString(R.string.tab_tag_comments));
        tabCommentsSpec.setIndicator(tabCommentsIndicator);
        tabTextView3 = (TextView) tabCommentsIndicator
                .findViewById(R.id.tab_title);
        tabCommentsSpec.setContent(R.id.tab_comments);
        tabHost.addTab(tabCommentsSpec);

        // Gives every tab indicator the same background selector. The count is the three tabs just
        // added.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildTabViewAt(i).setBackgroundResource(R.drawable.tabs_background_color_selector);
        }
        // selected tab is dark, the others grey
        tabTextView1.setTextColor(0xFF393C40);
        tabTextView2.setTextColor(0xFF737880);
        tabTextView3.setTextColor(0xFF737880);

        // Keeps the title colours and the header-bar appearance in step with the selected tab. The
        // header gets 100 on description, 101 on reviews and 104 on comments.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId.equals("libraries_book_details")) {
                    tabTextView1.setTextColor(0xFF393C40);
                    tabTextView2.setTextColor(0xFF737880);
                    tabTextView3.setTextColor(0xFF737880);
                    ((HomeActivity_) getActivity())
                            .setBookDetailsHeaderBarAppearance(100);
                } else if (tabId.equals("libraries_book_reviews")) {
                    tabTextView1.setTextColor(0xFF737880);
                    tabTextView2.setTextColor(0xFF393C40);
                    tabTextView3.setTextColor(0xFF737880);
                    ((HomeActivity_) getActivity()).setBookDetailsHeaderBarAppearance(101);

                    initCommentSection();
                    // Reviews are fetched only the first time the tab is opened. After that, the
                    // tab keeps what it was bound with until a review is posted or a related book
                    // is opened.
                    if (!bookReviewsContentTab.isInitiated()) {
                        getReviews();
                    }
                } else if (tabId.equals("libraries_book_comments")) {
                    tabTextView1.setTextColor(0xFF737880);
                    tabTextView2.setTextColor(0xFF737880);
                    tabTextView3.setTextColor(0xFF393C40);
                    ((HomeActivity_) getActivity()).setBookDetailsHeaderBarAppearance(104);

                    initReviewsSection();
                    // Comments are likewise fetched only on the first visit to this tab, and again
                    // when a related book is opened.
                    if (!bookCommentsContentTab.isInitiated()) {
                        getComments();
                    }
                }
            }
        });

        // The title colours for tab 0 were already set by hand above, so nothing here relies on
        // the change listener firing for the initial selection.
        tabHost.setCurrentTab(0);

        ((HomeActivity_) getActivity()).showBookDetailsHeaderBar(true);
        ((HomeActivity_) getActivity()).checkPhoneSearchViewIsHidden();
        return thisView;
    }

    /**
     * Builds the custom indicator view for one tab. It is inflated without a parent, and the title
     * is centred, given the Gotham font via scheduleShow.wN_, and sized at 13 sp. The caller keeps
     * the returned view to recolour its tab_title later.
     */
    private View getTabIndicator(String tabTitle) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.dialog_tab_layout, null);
        TextView titleTV = (TextView) view.findViewById(R.id.tab_title);
        titleTV.setText(tabTitle);
        titleTV.setTypeface(scheduleShow.wN_(getActivity(), "fonts/GothamMedium.ttf"));
        titleTV.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTV.setTextSize(13);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the active flow's listeners go to onTransact. These are exactly the objects onPause
        // later passes to asInterface, group for group.
        if (isForLibrary()) {
            BusProvider.getInstance().onTransact(borrowLibraryBookResponseListener);
            BusProvider.getInstance().onTransact(getLibraryRelatedBooksListResponseListener);
            BusProvider.getInstance().onTransact(onGetLibraryBookReviewsResponseListener);
            BusProvider.getInstance().onTransact(onGetLibraryBookCommentsResponseListener);
            BusProvider.getInstance().onTransact(onGetLibraryBookMyReviewResponseListener);
            BusProvider.getInstance().onTransact(onPostLibraryBookReviewResponseListener);
            BusProvider.getInstance().onTransact(onPostLibraryBookCommentResponseListener);
            BusProvider.getInstance().onTransact(checkCanBorrowLibraryBookResponseListener);
        } else if (isForStore()) {
            BusProvider.getInstance().onTransact(getStoreRelatedBooksListResponseListener);
            BusProvider.getInstance().onTransact(onGetStoreBookReviewsResponseListener);
            BusProvider.getInstance().onTransact(onGetStoreBookMyReviewResponseListener);
            BusProvider.getInstance().onTransact(onGetStoreBookCommentsResponseListener);
            BusProvider.getInstance().onTransact(onPostStoreBookReviewResponseListener);
            BusProvider.getInstance().onTransact(onPostStoreBookCommentResponseListener);
            BusProvider.getInstance().onTransact(transferBookFromStoreToBookshelfResponseListener);
            BusProvider.getInstance().onTransact(getStoreBookResponseListener);
            BusProvider.getInstance().onTransact(showStoreWaitDialogEventListener);
        }
        // The related-book and header-button listeners are used in both flows, so they are passed
        // outside the flow branches.
        BusProvider.getInstance().onTransact(onRelatedBookClickEventListener);

        BusProvider.getInstance().onTransact(onBookDetailsAddButtonClickedListener);
        BusProvider.getInstance().onTransact(onBookDetailsCancelButtonClickedListener);
        BusProvider.getInstance().onTransact(onBookDetailsCheckButtonClickedListener);

        // Request events are resumed only when the network is up. Every event of the active flow
        // is dereferenced here, so initView must already have created them.
        if (HttpUtils.isNetworkAvailable(getActivity())) {
            if (isForLibrary()) {
                // The library list includes the borrow, related-list and can-borrow events, which
                // initView creates at the end of its library branch.
                borrowLibraryBookRequestEvent.onResume();
                getLibraryRelatedBooksListRequestEvent.onResume();
                getLibraryBookReviewsRequestEvent.onResume();
                getLibraryBookMyReviewRequestEvent.onResume();
                getLibraryBookCommentsRequestEvent.onResume();
                postLibraryBookReviewRequestEvent.onResume();
                postLibraryBookCommentRequestEvent.onResume();
                checkCanBorrowBookRequestEvent.onResume();
            } else if (isForStore()) {
                // The store branch covers the events initView creates for the store flow. The
                // transfer response has no event field here, so only its listener is passed above.
                getStoreBookRequestEvent.onResume();
                getStoreRelatedBooksListRequestEvent.onResume();
                getStoreBookReviewsRequestEvent.onResume();
                getStoreBookMyReviewRequestEvent.onResume();
                getStoreBookCommentsRequestEvent.onResume();
                postStoreBookReviewRequestEvent.onResume();
                postStoreBookCommentRequestEvent.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        // Passes to asInterface the same per-flow listeners that onResume passed to onTransact, so
        // each pause undoes the matching resume.
        if (isForLibrary()) {
            BusProvider.getInstance().asInterface(borrowLibraryBookResponseListener);
            BusProvider.getInstance().asInterface(getLibraryRelatedBooksListResponseListener);
            BusProvider.getInstance().asInterface(onGetLibraryBookReviewsResponseListener);
            BusProvider.getInstance().asInterface(onGetLibraryBookCommentsResponseListener);
            BusProvider.getInstance().asInterface(onPostLibraryBookReviewResponseListener);
            BusProvider.getInstance().asInterface(onGetLibraryBookMyReviewResponseListener);
            BusProvider.getInstance().asInterface(onPostLibraryBookCommentResponseListener);
            BusProvider.getInstance().asInterface(checkCanBorrowLibraryBookResponseListener);
        } else if (isForStore()) {
            BusProvider.getInstance().asInterface(getStoreRelatedBooksListResponseListener);
            BusProvider.getInstance().asInterface(onGetStoreBookReviewsResponseListener);
            BusProvider.getInstance().asInterface(onGetStoreBookMyReviewResponseListener);
            BusProvider.getInstance().asInterface(onGetStoreBookCommentsResponseListener);
            BusProvider.getInstance().asInterface(onPostStoreBookReviewResponseListener);
            BusProvider.getInstance().asInterface(onPostStoreBookCommentResponseListener);
            BusProvider.getInstance().asInterface(transferBookFromStoreToBookshelfResponseListener);
            BusProvider.getInstance().asInterface(getStoreBookResponseListener);
            BusProvider.getInstance().asInterface(showStoreWaitDialogEventListener);
        }
        BusProvider.getInstance().asInterface(onRelatedBookClickEventListener);

        BusProvider.getInstance().asInterface(onBookDetailsAddButtonClickedListener);
        BusProvider.getInstance().asInterface(onBookDetailsCancelButtonClickedListener);
        BusProvider.getInstance().asInterface(onBookDetailsCheckButtonClickedListener);

        // The base class's onPause runs only after the bus calls above.
        super.onPause();
    }

    @Override
    public boolean isForStore() {
        return (fragmentType == Constants.BOOK_DETAILS_FRAGMENT_TYPE.STORE);
    }

    @Override
    public boolean isForLibrary() {
        return (fragmentType == Constants.BOOK_DETAILS_FRAGMENT_TYPE.LIBRARY);
    }

    /**
     * AndroidAnnotations runs this after the annotated views are bound, which comes after
     * onCreateView. It builds every listener and request event for the active flow, then binds the
     * description tab, which fires the first requests. onResume depends on everything built here.
     */
    @AfterViews
    protected void initView() {
        int bookId = bookItem.getId();

        if (isForLibrary()) {
            // Every listener method in this class carries the waitForCancelFinishedLocked
            // annotation and receives one response or event type.
            borrowLibraryBookResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onBorrowLibraryBookResponse(BorrowLibraryBookRequestEvent.Response response) {
                    // Null responses are ignored. In the following step, a response is also
                    // dropped whenever the matching event's handleResponse returns false. Every
                    // gated listener below follows this same two-step guard.
                    if (response == null) {
                        return;
                    }
                    if (!borrowLibraryBookRequestEvent.handleResponse(response)) {
                        return;
                    }

                    // The borrow request is the last step of getBook, so the wait dialog it showed
                    // is closed here on both success and failure.
                    dismissWaitDialog();
                    if (response.success) {
                        showMessage(getString(R.string.borrow_success_text));
                        bookItem.setIsInLibrary(true); //mark item as added to library
                        if (bookDescriptionContentTab != null) {
                            bookDescriptionContentTab.postUpdateGetBookButton(bookItem); //to update get book button
                        }
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            // In library mode, delivers the related books for the current bookItem to the
            // description tab.
            getLibraryRelatedBooksListResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetLibraryRelatedBooksListResponse(
                        GetLibraryRelatedBooksListRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getLibraryRelatedBooksListRequestEvent.handleResponse(response)) {
                        return;
                    }

                    if (response.success) {
                        // Arrays.asList returns a fixed-size view of the array, so it is copied
                        // into a real ArrayList before being handed on.
                        initRelatedBooksList(new ArrayList<>(Arrays.asList(response.relatedBooks)));
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            // The library review, comment and post events are built with a null argument. Other
            // events get this fragment, whose onResendRequest does nothing.
            getLibraryBookReviewsRequestEvent = new GetLibraryBookReviewsRequestEvent(null);
            onGetLibraryBookReviewsResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetLibraryBookReviewsResponse(
                        GetLibraryBookReviewsRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getLibraryBookReviewsRequestEvent.handleResponse(response)) {
                        return;
                    }

                    // getReviews sends both the reviews request and the my-review request under
                    // one wait dialog. Each response closes the dialog only if the other request
                    // is no longer in progress. For example, if the reviews arrive while my-review
                    // is still running, the dialog stays up until the my-review response closes
                    // it.
                    synchronized (this) {
                        if (!getLibraryBookMyReviewRequestEvent.isInProgress()) {
                            dismissWaitDialog();
                        }
                    }
                    // A successful response with no review array leaves the current list, count
                    // and tab untouched.
                    if (response.success && response.reviews == null) {
                        return;
                    }
                    if (response.success) {
                        // bookReviews must be assigned before initRatingCount, which reads its
                        // size, and before initReviewsSection, which binds it.
                        bookReviews = new ArrayList<>(Arrays.asList(response.reviews));
                        initRatingCount();
                        initReviewsSection();
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            getLibraryBookCommentsRequestEvent = new GetLibraryBookCommentsRequestEvent(null);
            onGetLibraryBookCommentsResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetLibraryBookCommentsResponse(
                        GetLibraryBookCommentsRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getLibraryBookCommentsRequestEvent.handleResponse(response)) {
                        return;
                    }

                    // Comments are fetched on their own, so this response always closes the wait
                    // dialog.
                    dismissWaitDialog();
                    if (response.success) {
                        bookComments = new ArrayList<>(Arrays.asList(response.comments));
                        initCommentSection();
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            getLibraryBookMyReviewRequestEvent = new GetLibraryBookMyReviewRequestEvent(null);
            onGetLibraryBookMyReviewResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetLibraryBookMyReviewResponse(
                        GetLibraryBookMyReviewRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getLibraryBookMyReviewRequestEvent.handleResponse(response)) {
                        return;
                    }

                    synchronized (this) {
                        if (!getLibraryBookReviewsRequestEvent.isInProgress()) {
                            dismissWaitDialog();
                        }
                    }
                    // Only stored here, with no rebind. The value is read later when the
                    // add-review view is opened.
                    if (response.success) {
                        bookMyReview = response.review;
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            postLibraryBookReviewRequestEvent = new PostLibraryBookReviewRequestEvent(null);
            onPostLibraryBookReviewResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onPostLibraryBookReviewResponse(
                        PostLibraryBookReviewRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!postLibraryBookReviewRequestEvent.handleResponse(response)) {
                        return;
                    }

                    // On success the wait dialog stays up, because onBookReviewPosted starts fresh
                    // fetches whose responses close it. Only a failure closes it here.
                    if (response.success) {
                        onBookReviewPosted();
                        showMessage(getString(R.string.library_book_review_created_text));
                    } else {
                        dismissWaitDialog();
                        showMessage(response.message);
                    }
                }
            };

            postLibraryBookCommentRequestEvent = new PostLibraryBookCommentRequestEvent(null);
            onPostLibraryBookCommentResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onPostLibraryBookCommentResponse(
                        PostLibraryBookCommentRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!postLibraryBookCommentRequestEvent.handleResponse(response)) {
                        return;
                    }

                    // As with reviews, success hands off to onBookCommentPosted, whose comment
                    // fetch closes the dialog. A failure closes it immediately.
                    if (response.success) {
                        onBookCommentPosted();
                        showMessage(getString(R.string.library_book_review_created_text));
                    } else {
                        dismissWaitDialog();
                        showMessage(response.message);
                    }
                }
            };

            // Sent from initDescriptionSection, once for the first book and again for each related
            // book opened. Its answer decides the Get button state and releases any borrow tap
            // that was parked.
            checkCanBorrowBookRequestEvent = new CheckCanBorrowBookRequestEvent(this);
            checkCanBorrowLibraryBookResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onCheckCanBorrowLibraryBookResponse(
                        CheckCanBorrowBookRequestEvent.Response response) {
                    if (!checkCanBorrowBookRequestEvent.handleResponse(response)) {
                        return;
                    }

                    // From here on, getBook sends borrow requests directly instead of parking
                    // them.
                    pendingCanBorrowResponse = false;

                    // On success the entity takes the server's verdict and reason, and the Get
                    // button is redrawn from them.
                    if (response.success) {
                        bookItem.setCanBeBorrowed(response.canBorrow); //update current Entity
                        bookItem.setReasonWhyCannotBorrow(response.message); //update current Entity

                        if (bookDescriptionContentTab != null) {
                            bookDescriptionContentTab.postUpdateGetBookButton(bookItem);
                        }

                        // The parked tap is resolved as follows. If the book can be borrowed, the
                        // borrow request is sent and its response closes the dialog. If it cannot,
                        // only the dialog is closed, and the redrawn button shows the outcome.
                        if (response.canBorrow) {
                            if (pendingBorrowRequest) {
                                //this means that Get button was clicked even before this response was received
                                pendingBorrowRequest = false;
                                sendBorrowBookReqeuest();
                            }
                        } else {
                            if (pendingBorrowRequest) {
                                //this means that Get button was clicked even before this response was received
                                pendingBorrowRequest = false;
                                dismissWaitDialog();
                            }
                        }
                    } else {
                        // When the check itself fails, the parked tap still goes ahead as a borrow
                        // request. The borrow response then reports success or the server's
                        // message.
                        if (pendingBorrowRequest) {
                            //this means that Get button was clicked even before this response was received
                            pendingBorrowRequest = false;
                            sendBorrowBookReqeuest();
                        }
                    }
                }
            };

            // Both events are built last in the library branch. initDescriptionSection, called at
            // the end of initView, uses the related-list event.
            borrowLibraryBookRequestEvent = new BorrowLibraryBookRequestEvent(this);
            getLibraryRelatedBooksListRequestEvent = new GetLibraryRelatedBooksListRequestEvent(this);
        } else if (isForStore()) {
            // The store counterpart of the related-books listener. It feeds the same
            // initRelatedBooksList.
            getStoreRelatedBooksListResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetStoreRelatedBooksListResponse(
                        GetStoreRelatedBooksListRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getStoreRelatedBooksListRequestEvent.handleResponse(response)) {
                        return;
                    }

                    if (response.success) {
                        initRelatedBooksList(new ArrayList<>(Arrays.asList(response.relatedBooks)));
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            getStoreBookReviewsRequestEvent = new GetStoreBookReviewsRequestEvent(this);
            onGetStoreBookReviewsResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetStoreBookReviewsResponse(
                        GetStoreBookReviewsRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getStoreBookReviewsRequestEvent.handleResponse(response)) {
                        return;
                    }

                    // Uses the same pairing rule as the library listeners: whichever of the
                    // reviews and my-review responses finishes last closes the dialog.
                    synchronized (this) {
                        if (!getStoreBookMyReviewRequestEvent.isInProgress()) {
                            dismissWaitDialog();
                        }
                    }
                    if (response.success && response.reviews == null) {
                        return;
                    }
                    if (response.success) {
                        bookReviews = new ArrayList<>(Arrays.asList(response.reviews));
                        initRatingCount();
                        initReviewsSection();
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            getStoreBookCommentsRequestEvent = new GetStoreBookCommentsRequestEvent(this);
            onGetStoreBookCommentsResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetStoreBookCommentsResponse(
                        GetStoreBookCommentsRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getStoreBookCommentsRequestEvent.handleResponse(response)) {
                        return;
                    }

                    // A store comments fetch is the only request under its dialog, so this
                    // response always closes it.
                    dismissWaitDialog();
                    if (response.success) {
                        bookComments = new ArrayList<>(Arrays.asList(response.comments));
                        initCommentSection();
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            getStoreBookMyReviewRequestEvent = new GetStoreBookMyReviewRequestEvent(this);
            onGetStoreBookMyReviewResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetStoreBookMyReviewResponse(
                        GetStoreBookMyReviewRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getStoreBookMyReviewRequestEvent.handleResponse(response)) {
                        return;
                    }

                    synchronized (this) {
                        if (!getStoreBookReviewsRequestEvent.isInProgress()) {
                            dismissWaitDialog();
                        }
                    }
                    if (response.success) {
                        bookMyReview = response.review;
                    } else {
                        showMessage(response.message);
                    }
                }
            };

            postStoreBookReviewRequestEvent = new PostStoreBookReviewRequestEvent(null);
            onPostStoreBookReviewResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onPostStoreBookReviewResponse(
                        PostStoreBookReviewRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!postStoreBookReviewRequestEvent.handleResponse(response)) {
                        return;
                    }

                    if (response.success) {
                        onBookReviewPosted();
                        showMessage(getString(R.string.library_book_review_created_text));
                    } else {
                        dismissWaitDialog();
                        showMessage(response.message);
                    }
                }
            };

            postStoreBookCommentRequestEvent = new PostStoreBookCommentRequestEvent(null);
            onPostStoreBookCommentResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onPostStoreBookCommentResponse(
                        PostStoreBookCommentRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!postStoreBookCommentRequestEvent.handleResponse(response)) {
                        return;
                    }

                    if (response.success) {
                        onBookCommentPosted();
                        showMessage(getString(R.string.library_book_review_created_text));
                    } else {
                        dismissWaitDialog();
                        showMessage(response.message);
                    }
                }
            };

            // No request event gates this listener, so every non-null transfer response is
            // handled. The wait dialog is always closed first.
            transferBookFromStoreToBookshelfResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onTransferBookFromStoreToBookshelfResponse(
                        TransferBookFromStoreToBookshelfRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }

                    dismissWaitDialog();

                    if (response.success) {
                        // When a sample is added, the user is taken to it on the bookshelf, using
                        // the returned entity's preview id, and the add is logged.
                        if (response.sample) {
                            showMessage(getString(R.string.sample_added_text));
                            postGoToBookshelfAfterSampleAdd(response.bookItem.getPreviewId(),
                                                            true); //go to the sample on the bookshelf
                        } else {
                            showMessage(getString(R.string.book_added_text));
                        }
                        // Other book lists are told about the updated entity before it replaces
                        // bookItem, and the Get button is then redrawn from the new value.
                        BusProvider.getInstance()
                                .getDefaultImpl(new UpdateStoreBooksListEvent(response.bookItem)); //to update books list in UI
                        bookItem = response.bookItem; //replace with the updated book entity
                        bookDescriptionContentTab.postUpdateGetBookButton(bookItem); //to update get book button
                    } else {
                        showMessage(response.message);
                        // When the sample is already on the bookshelf, the code still navigates to
                        // it, using the current bookItem's preview id. The flag false means the
                        // log records a go-to rather than an add.
                        if (response.sample && response.sampleIsAlreadyOnBookshelf) {
                            //for already added samples
                            postGoToBookshelfAfterSampleAdd(bookItem.getPreviewId(), false);
                        }
                    }
                }
            };

            getStoreBookResponseListener = new Object() {
                @waitForCancelFinishedLocked
                public void onGetStoreBookResponse(GetStoreBookRequestEvent.Response response) {
                    if (response == null) {
                        return;
                    }
                    if (!getStoreBookRequestEvent.handleResponse(response)) {
                        return;
                    }

                    dismissWaitDialog();

                    // Three results lead to visible feedback: ERROR shows the message,
                    // PAYMENT_METHOD_REQUIRED opens the card-info dialog, and
                    // CONFIRMATION_REQUIRED opens the payment confirmation dialog. Any other
                    // result only closes the wait dialog here.
                    if (GetStoreBookRequestEvent.Result.ERROR == response.result) {
                        showMessage(response.message);
                    } else if (GetStoreBookRequestEvent.Result.PAYMENT_METHOD_REQUIRED
                            == response.result) {
                        BankCardInfoRequiredDialog
                                .newInstance(bookItem)
                                .show(((HomeActivity_) ValnotraUtils.getActivity(getContext())).getSupportFragmentManager(),
                                      "payment_method_required_dialog");
                    } else if (GetStoreBookRequestEvent.Result.CONFIRMATION_REQUIRED
                            == response.result) {
                        PaymentConfirmationDialog
                                .newInstance(bookItem)
                                .show(((HomeActivity_) ValnotraUtils.getActivity(getContext())).getSupportFragmentManager(),
                                      "confirm_payment_dialog");
                    }
                }
            };

            // Lets other components show this fragment's wait dialog in the store flow by posting
            // a ShowStoreWaitDialogEvent.
            showStoreWaitDialogEventListener = new Object() {
                @waitForCancelFinishedLocked
                public void onShowStoreWaitDialoghandler(ShowStoreWaitDialogEvent event) {
                    showWaitDialog(1143);
                }
            };

            // The store get-book and related-list events are built last, before
            // initDescriptionSection sends the related-list request.
            getStoreBookRequestEvent = new GetStoreBookRequestEvent(this);
            getStoreRelatedBooksListRequestEvent = new GetStoreRelatedBooksListRequestEvent(this);
        }

        onRelatedBookClickEventListener = new Object() {
            @waitForCancelFinishedLocked
            public void onRelatedBookClickEvent(RelatedBookClickedEvent event) {
                if (event == null) {
                    return;
                }
                if (event.book == null) {
                    return;
                }

                // When offline, the current book is kept. When online, the new book is bound and
                // initDescriptionSection sends the related-books request again, plus the
                // can-borrow check in library mode. Reviews and comments already loaded for the
                // previous book are fetched again for the new one.
                if (HttpUtils.isNetworkAvailable(getActivity())) {
                    // Swapping bookItem first means initDescriptionSection, getReviews and
                    // getComments all target the new book.
                    synchronized (this) {
                        bookItem = event.book;
                    }
                    initDescriptionSection();
                    // Only tabs that were already loaded are refreshed. A tab the user never
                    // opened fetches on its first visit instead.
                    if (bookReviewsContentTab.isInitiated()) {
                        getReviews();
                    }
                    if (bookCommentsContentTab.isInitiated()) {
                        getComments();
                    }
                } else {
                    showMessage(getString(R.string.no_internet_connection_line1_text));
                }
            }
        };

        onBookDetailsAddButtonClickedListener = new Object() {
            @waitForCancelFinishedLocked
            public void onBookDetailsAddButtonClick(
                    LibraryBookDetailsAddButtonClicked event) {
                // Opens the add view for whichever of the reviews or comments tabs is current.
                onBookDetailsAddBtnClick();
            }
        };

        onBookDetailsCancelButtonClickedListener = new Object() {
            @waitForCancelFinishedLocked
            public void onBookDetailsCancelButtonClick(
                    LibraryBookDetailsCancelButtonClicked event) {
                // The Cancel button behaves exactly like the back key. The boolean result is not
                // used here.
                onBackKeyPress();
            }
        };

        // Submits whatever the visible add view holds: a review if the add-review view is shown,
        // otherwise a comment if the add-comment view is shown. The response listeners close the
        // wait dialog.
        onBookDetailsCheckButtonClickedListener = new Object() {
            @waitForCancelFinishedLocked
            public void onBookDetailsCheckButtonClick(
                    LibraryBookDetailsCheckButtonClicked event) {
                if (HttpUtils.isNetworkAvailable(getActivity())) {
                    if (isForLibrary()) {
                        showWaitDialog(1144);

                        if (bookAddReviewTab.getVisibility() == View.VISIBLE) {
                            // A review needs a rating above zero. With a rating of 0, no request
                            // is sent and the user sees the not-rated message.
                            if (bookAddReviewTab.getRating() > 0) {
                                postLibraryBookReviewRequestEvent
                                        .sendRequest(new PostLibraryBookReviewRequestEvent.Request(
                                                BookDetailsFragment.class, library, bookItem,
                                                bookAddReviewTab.getRating(),
                                                bookAddReviewTab.getReviewText()));
                            } else {
                                showMessage(getString(R.string.book_is_not_rated_text));
                            }
                        } else if (bookAddCommentTab.getVisibility() == View.VISIBLE) {
                            postLibraryBookCommentRequestEvent
                                    .sendRequest(new PostLibraryBookCommentRequestEvent.Request(
                                            BookDetailsFragment.class, library, bookItem,
                                            bookAddCommentTab.getCommentText()));
                        } else {
                            // With neither add view visible there is nothing to post, so the
                            // dialog shown just above is closed straight away.
                            dismissWaitDialog();
                        }
                    } else if (isForStore()) {
                        showWaitDialog(1145);

                        if (bookAddReviewTab.getVisibility() == View.VISIBLE) {
                            if (bookAddReviewTab.getRating() > 0) {
                                postStoreBookReviewRequestEvent
                                        .sendRequest(new PostStoreBookReviewRequestEvent.Request(
                                                BookDetailsFragment.class, bookItem,
                                                bookAddReviewTab.getRating(),
                                                bookAddReviewTab.getReviewText()));
                            } else {
                                showMessage(getString(R.string.book_is_not_rated_text));
                            }
                        } else if (bookAddCommentTab.getVisibility() == View.VISIBLE) {
                            postStoreBookCommentRequestEvent
                                    .sendRequest(new PostStoreBookCommentRequestEvent.Request(
                                            BookDetailsFragment.class, bookItem,
                                            bookAddCommentTab.getCommentText()));
                        } else {
                            dismissWaitDialog();
                        }
                    }
                } else {
                    showMessage(getString(R.string.no_internet_connection_line1_text));
                }
            }
        };

        ((HomeActivity_) getActivity()).setBookDetailsHeaderBarAppearance(100);

        // This is the last step, because it sends requests through events created above and relies
        // on the bound views.
        initDescriptionSection();
    }

    /**
     * AndroidAnnotations runs this on the UI thread, so it can be called from bus listeners. It
     * returns early if the activity is gone or finishing, binds bookItem into the description tab,
     * then either clears the related books when offline or sends the flow's related-books request.
     */
    @UiThread
    void initDescriptionSection() {
        synchronized (this) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }

            if (bookDescriptionContentTab != null) {
                bookDescriptionContentTab.bindViews(this, bookItem);
                bookDescriptionContentTab.setVisibility(View.VISIBLE);
            }

            if (!HttpUtils.isNetworkAvailable(activity)) {
                showMessage(getString(R.string.no_internet_connection_line1_text));
                // When offline, null is bound so the description tab shows no related books. No
                // requests are sent in this case.
                bookDescriptionContentTab.bindRelatedBooks(null);
                return;
            } else {
                if (isForLibrary()) {
                    getLibraryRelatedBooksListRequestEvent
                            .sendRequest(new GetLibraryRelatedBooksListRequestEvent.Request(
                                    BookDetailsFragment.class, library, bookItem));
                    // In library mode, each bind also re-checks whether the current book can be
                    // borrowed, keyed by the library slug and the book id.
                    checkCanBorrowBookRequestEvent.sendRequest(
                            new CheckCanBorrowBookRequestEvent.Request(
                                    BookDetailsFragment.class,
                                    library.getLibrarySlug(),
                                    bookItem.getId()));
                } else if (isForStore()) {
                    getStoreRelatedBooksListRequestEvent
                            .sendRequest(new GetStoreRelatedBooksListRequestEvent.Request(
                                    BookDetailsFragment.class, bookItem));
                }
            }
        }

    }

    /**
     * Shows the number of reviews on the description tab. It relies on bookReviews being non-null,
     * which both callers guarantee by assigning it just before.
     */
    void initRatingCount() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        bookDescriptionContentTab.bindRatingsCountView(bookReviews.size());
    }

    /**
     * Runs on the UI thread because the related-books response listeners call it. It is skipped if
     * the activity is gone or finishing.
     */
    @UiThread
    protected void initRelatedBooksList(ArrayList<LibraryBookEntity> relatedBooks) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        bookDescriptionContentTab.bindRelatedBooks(relatedBooks);
    }

    /**
     * Handles the Get action. In library mode, the wait dialog is shown first, and if the
     * can-borrow answer is still pending, only the tap is recorded. For example, a tap before the
     * first check reply sets pendingBorrowRequest and returns, and the reply then sends the
     * borrow. In store mode it asks for the full book, with the sample flag false.
     */
    public void getBook() {
        synchronized (this) {
            if (isForLibrary()) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                if (HttpUtils.isNetworkAvailable(activity)) {
                    showWaitDialog(1147);

                    if (pendingCanBorrowResponse) {
                        pendingBorrowRequest = true;
                        return;
                    }

                    sendBorrowBookReqeuest();
                } else {
                    showMessage(getString(R.string.no_internet_connection_line1_text));
                }
            } else if (isForStore()) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                if (HttpUtils.isNetworkAvailable(activity)) {
                    showWaitDialog(1148);
                    getStoreBookRequestEvent.sendRequest(new GetStoreBookRequestEvent.Request(
                            BookDetailsFragment.class, bookItem, false));
                } else {
                    showMessage(getString(R.string.no_internet_connection_line1_text));
                }
            }
        }
    }

    /**
     * Sends the borrow request for the current book and library. Callers show the wait dialog
     * beforehand, and the borrow response closes it.
     */
    private void sendBorrowBookReqeuest() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        borrowLibraryBookRequestEvent
                .sendRequest(new BorrowLibraryBookRequestEvent.Request(BookDetailsFragment.class,
                        library, bookItem.getId()));
    }

    /**
     * Same store request as getBook, but with the sample flag true. Nothing happens in library
     * mode.
     */
    public void getSample() {
        synchronized (this) {
            if (isForStore()) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                if (HttpUtils.isNetworkAvailable(activity)) {
                    showWaitDialog(1148);
                    getStoreBookRequestEvent.sendRequest(new GetStoreBookRequestEvent.Request(
                            BookDetailsFragment.class, bookItem, true));
                } else {
                    showMessage(getString(R.string.no_internet_connection_line1_text));
                }
            }
        }
    }

    /**
     * Tab index 1 is reviews and 2 is comments. On the description tab (index 0) the add button
     * does nothing. Each branch hides the list and detail views before showing the add view, and
     * sets header 102 for reviews or 105 for comments.
     */
    private void onBookDetailsAddBtnClick() {
        HomeActivity_ activity = (HomeActivity_) getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (tabHost.getCurrentTab() == 1) {
            bookAddReviewTab.setBookItem(bookItem, bookMyReview);
            bookReviewsContentTab.setVisibility(View.GONE);
            bookDetailedReviewTab.setVisibility(View.GONE);
            bookAddReviewTab.setVisibility(View.VISIBLE);
            activity.setBookDetailsHeaderBarAppearance(102);
        } else if (tabHost.getCurrentTab() == 2) {
            bookAddCommentTab.setBookItem(this, bookItem);
            bookCommentsContentTab.setVisibility(View.GONE);
            bookDetailedCommentTab.setVisibility(View.GONE);
            bookAddCommentTab.setVisibility(View.VISIBLE);
            activity.setBookDetailsHeaderBarAppearance(105);
        }
    }

    /**
     * Runs after a successful review post. It acts only while the add-review view is still shown,
     * which means the user has not backed out. It then returns to the list and refetches both the
     * reviews and the user's own review. Their pairing rule closes the wait dialog that the post
     * left open.
     */
    protected void onBookReviewPosted() {
        HomeActivity_ activity = (HomeActivity_) getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (bookAddReviewTab.getVisibility() == View.VISIBLE) {
            initReviewsSection();
            activity.setBookDetailsHeaderBarAppearance(101);

            if (isForLibrary()) {
                getLibraryBookReviewsRequestEvent
                        .sendRequest(new GetLibraryBookReviewsRequestEvent.Request(
                                BookDetailsFragment.class, library, bookItem));
                getLibraryBookMyReviewRequestEvent
                        .sendRequest(new GetLibraryBookMyReviewRequestEvent.Request(
                                BookDetailsFragment.class, library, bookItem.getId()));
            } else if (isForStore()) {
                getStoreBookReviewsRequestEvent
                        .sendRequest(new GetStoreBookReviewsRequestEvent.Request(
                                BookDetailsFragment.class, bookItem));
                getStoreBookMyReviewRequestEvent
                        .sendRequest(new GetStoreBookMyReviewRequestEvent.Request(
                                BookDetailsFragment.class, bookItem.getId()));
            }
        }
    }

    /**
     * The comment counterpart of onBookReviewPosted. The single comments fetch it sends closes the
     * wait dialog.
     */
    protected void onBookCommentPosted() {
        HomeActivity_ activity = (HomeActivity_) getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (bookAddCommentTab.getVisibility() == View.VISIBLE) {
            initCommentSection();
            activity.setBookDetailsHeaderBarAppearance(104);

            if (isForLibrary()) {
                getLibraryBookCommentsRequestEvent
                        .sendRequest(new GetLibraryBookCommentsRequestEvent.Request(
                                BookDetailsFragment.class, library, bookItem));
            } else if (isForStore()) {
                getStoreBookCommentsRequestEvent
                        .sendRequest(new GetStoreBookCommentsRequestEvent.Request(
                                BookDetailsFragment.class, bookItem));
            }
        }
    }

    /**
     * Resets the reviews area to its list view and binds the current bookReviews, which is null
     * before the first successful fetch.
     */
    void initReviewsSection() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        bookReviewsContentTab.setVisibility(View.VISIBLE);
        bookDetailedReviewTab.setVisibility(View.GONE);
        bookAddReviewTab.setVisibility(View.GONE);
        bookReviewsContentTab.bindViews(this, bookReviews);
    }

    /**
     * Resets the comments area to its list view and binds bookComments as it stands.
     */
    void initCommentSection() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        bookCommentsContentTab.setVisibility(View.VISIBLE);
        bookDetailedCommentTab.setVisibility(View.GONE);
        bookAddCommentTab.setVisibility(View.GONE);
        bookCommentsContentTab.bindViews(this, bookComments);
    }

    @Override
    public void onResendRequest() {
        // nothing to do here
    }

    /**
     * Opens the detailed view for one review. Positions outside the list are ignored: with 3
     * reviews, positions 0 to 2 open and 3 does nothing. Header 103 marks the detail view.
     */
    @Override
    public void onReviewsListItemClick(int position) {
        HomeActivity_ activity = (HomeActivity_) getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (bookReviewsContentTab != null && position >= 0 && position < bookReviews.size()) {
            bookDetailedReviewTab.bind(bookReviews.get(position));
            bookReviewsContentTab.setVisibility(View.GONE);
            bookDetailedReviewTab.setVisibility(View.VISIBLE);
            activity.setBookDetailsHeaderBarAppearance(103);
        }
    }

    /**
     * Fetches the review list and the user's own review together under one wait dialog. Whichever
     * response comes back last closes it.
     */
    public void getReviews() {
        synchronized (this) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            if (HttpUtils.isNetworkAvailable(activity)) {
                if (isForLibrary()) {
                    showWaitDialog(1164);

                    getLibraryBookReviewsRequestEvent
                            .sendRequest(new GetLibraryBookReviewsRequestEvent.Request(
                                    BookDetailsFragment.class, library, bookItem));
                    getLibraryBookMyReviewRequestEvent
                            .sendRequest(new GetLibraryBookMyReviewRequestEvent.Request(
                                    BookDetailsFragment.class, library, bookItem.getId()));
                } else if (isForStore()) {
                    showWaitDialog(1163);

                    getStoreBookReviewsRequestEvent
                            .sendRequest(new GetStoreBookReviewsRequestEvent.Request(
                                    BookDetailsFragment.class, bookItem));
                    getStoreBookMyReviewRequestEvent
                            .sendRequest(new GetStoreBookMyReviewRequestEvent.Request(
                                    BookDetailsFragment.class, bookItem.getId()));
                }
            } else {
                showMessage(getString(R.string.no_internet_connection_line1_text));
            }
        }
    }

    /**
     * Fetches the comment list under its own wait dialog, which the comments response closes.
     */
    public void getComments() {
        synchronized (this) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }

            if (HttpUtils.isNetworkAvailable(activity)) {
                if (isForLibrary()) {
                    showWaitDialog(1166);
                    getLibraryBookCommentsRequestEvent
                            .sendRequest(new GetLibraryBookCommentsRequestEvent.Request(
                                    BookDetailsFragment.class, library, bookItem));
                } else if (isForStore()) {
                    showWaitDialog(1165);
                    getStoreBookCommentsRequestEvent
                            .sendRequest(new GetStoreBookCommentsRequestEvent.Request(
                                    BookDetailsFragment.class, bookItem));
                }
            } else {
                showMessage(getString(R.string.no_internet_connection_line1_text));
            }
        }
    }

    /**
     * Opens the detailed view for one comment. The bounds check matches the one for reviews, and
     * header 106 marks the detail view.
     */
    @Override
    public void onCommentsListItemClick(int position) {
        HomeActivity_ activity = (HomeActivity_) getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (bookCommentsContentTab != null && position >= 0 && position < bookComments.size()) {
            bookDetailedCommentTab.bind(bookComments.get(position));
            bookCommentsContentTab.setVisibility(View.GONE);
            bookDetailedCommentTab.setVisibility(View.VISIBLE);
            activity.setBookDetailsHeaderBarAppearance(106);
        }
    }

    /**
     * Steps back first, then asks the home activity to open the bookshelf at bookId, and finally
     * logs a Firebase event with that id as ITEM_ID. The flag picks the event name:
     * store_add_sample after a new add, store_goto_sample otherwise.
     */
    protected void postGoToBookshelfAfterSampleAdd(int bookId, final boolean logAddSampleStatistics) {
        onBackKeyPress();

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ((HomeActivity_) activity).postGoFromStoreBookDetailsToBookshelf(bookId);
        }

        Bundle eventExtras = new Bundle();
        eventExtras.putInt(FirebaseAnalytics.Param.ITEM_ID, bookId);

        if (logAddSampleStatistics) {
            FirebaseAnalytics.getInstance(activity).logEvent("store_add_sample", eventExtras);
        } else {
            FirebaseAnalytics.getInstance(activity).logEvent("store_goto_sample", eventExtras);
        }
    }

    /**
     * Unwinds one level per call, checking the detailed comment, detailed review, add comment and
     * add review views in that order. It returns true when a sub-view was closed. Otherwise it
     * hides the header bar, pops this fragment and returns false, which it also returns if the
     * activity is gone or finishing.
     */
    public boolean onBackKeyPress() {
        HomeActivity_ activity = (HomeActivity_) getActivity();
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }

        if (bookDetailedCommentTab.getVisibility() == View.VISIBLE) {
            bookDetailedCommentTab.setVisibility(View.GONE);
            bookCommentsContentTab.setVisibility(View.VISIBLE);
            activity.setBookDetailsHeaderBarAppearance(104);

            return true;
        } else if (bookDetailedReviewTab.getVisibility() == View.VISIBLE) {
            bookDetailedReviewTab.setVisibility(View.GONE);
            bookReviewsContentTab.setVisibility(View.VISIBLE);
            activity.setBookDetailsHeaderBarAppearance(101);

            return true;
        } else if (bookAddCommentTab.getVisibility() == View.VISIBLE) {
            // The add view is cancelled instead of being hidden here, and the comments list is
            // shown again with header 104.
            bookAddCommentTab.cancelComment();
            bookCommentsContentTab.setVisibility(View.VISIBLE);
            activity.setBookDetailsHeaderBarAppearance(104);

            // After either add view is cancelled, updateBookResponses is called so other code can
            // react.
            updateBookResponses();

            return true;
        } else if (bookAddReviewTab.getVisibility() == View.VISIBLE) {
            bookAddReviewTab.cancelReview();
            bookReviewsContentTab.setVisibility(View.VISIBLE);
            activity.setBookDetailsHeaderBarAppearance(101);

            updateBookResponses();

            return true;
        } else {
            activity.showBookDetailsHeaderBar(false);
            activity.popUpFragment();

            return false;
        }
    }

    /**
     * Lets the tab views reach this fragment through the BookDetailsFragmentListener interface.
     */
    @Override
    public BookDetailsFragment getBookDetailsFragment() {
        return this;
    }

    /**
     * Empty here. onBackKeyPress calls it after an add view is cancelled, so overriding it is the
     * way to react to that.
     */
    public void updateBookResponses() {
        // no-op by default
    }
}
