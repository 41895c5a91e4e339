/*
 * Shows a paged grid of store books with a category drawer, ordering buttons, language and paid
 * filters, and a search field taken from the activity's header bar. init wires every listener and
 * expects the views, prefs and request events to exist already. onResume registers the Otto
 * listener objects and calls sendNetworkRequest, and onPause unregisters them. Query, category,
 * filter and ordering changes reset pageCounter to 1 and m_PreviousTotalCount to 0 before
 * resending, and scrolling to the end raises pageCounter. A response for page 1 replaces
 * storeContentList and later pages are appended to it, with the list guarded by
 * storeContentListSyncObject.
 */
package com.valnotra.android.reader.fragments.core;

import android.app.Activity;
import android.content.Context;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.adapters.BookStoreAdapter;
import com.valnotra.android.reader.adapters.StoreCategoriesAdapter;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.CancelSearchEvent;
import com.valnotra.android.reader.bus.events.LibraryBookCategoryChangeEvent;
import com.valnotra.android.reader.bus.events.ShowStoreCategoriesMenuEvent;
import com.valnotra.android.reader.bus.events.StoreLanguageFilterUpdateEvent;
import com.valnotra.android.reader.bus.events.StorePaidFilterUpdateEvent;
import com.valnotra.android.reader.bus.events.UpdateStoreBooksListEvent;
import com.valnotra.android.reader.bus.events.requests.StoreBookDetailsBackButtonClicked;
import com.valnotra.android.reader.bus.events.requests.store.GetAllStoreCategoriesRequestEvent;
import com.valnotra.android.reader.bus.events.requests.store.GetStoreContentRequestEvent;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.dialogs.StoreFilterDialogPhone;
import com.valnotra.android.reader.dialogs.StoreFilterDialogPhone_;
import com.valnotra.android.reader.fragments.BaseFragment;
import com.valnotra.android.reader.fragments.library.BookDetailsFragment;
import com.valnotra.android.reader.fragments.library.BookDetailsFragment_;
import com.valnotra.android.reader.model.response.library.BookCategoryEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.reader.ValnotraEditText;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreFragment extends BaseFragment {

	public static final String TAG = StoreFragment.class.getSimpleName();

	/**
	 * Each constant carries the sort key string sent as the ordering parameter of the content
	 * request; DEFAULT carries an empty string, which the orderContentBy methods leave behind once
	 * any ordering button is pressed.
	 */
	enum Ordering {
		DEFAULT(""), TITLE_ASC("title-asc"), TITLE_DESC("title-desc"), ISSUED_ON_ASC("issued_on-asc"), ISSUED_ON_DESC(
				"issued_on-desc"), RATING_ASC("rating-asc"), RATING_DESC("rating-desc"), POPULARITY_ASC(
				"popularity-asc"), POPULARITY_DESC("popularity-desc"), PRICE_ASC("price-asc"), PRICE_DESC("price-desc");

		Ordering(String orderingScheme) {
			this.orderingScheme = orderingScheme;
		}

		private String orderingScheme;

		public final String getOrderingScheme() {
			return orderingScheme;
		}
	}

	/**
	 * Read in init for the stored filter indices and written back whenever a filter event changes
	 * them.
	 */
	protected ValnotraPrefs_ prefs;

	protected DrawerLayout drawer;

	protected View filteringPanel;

	protected GridView storeBooksGridView;

	protected ExpandableListView categoriesMenuList;

	protected RadioGroup orderingRadioGroup;

	protected LinearLayout noInternetConnectionPanel;

	protected LinearLayout phoneSearchResultPanel;

	protected GothamFontTextView phoneSearchResultText;

	protected RadioButton titleOrderingButton;

	protected RadioButton dateAddedOrderingButton;

	protected RadioButton priceOrderingButton;

	protected RadioButton ratingOrderingButton;

	protected TextView titleOrderingText;

	protected TextView dateAddedOrderingText;

	protected TextView ratingOrderingText;

	protected TextView priceOrderingText;

	protected ImageView orderingArrowImg4;

	protected ImageView orderingArrowImg1;

	protected ImageView orderingArrowImg2;

	protected ImageView orderingArrowImg3;

	protected TextView titleLanguageFilterText;

	protected TextView titlePaidFilterText;

	/**
	 * Checked at the end of init: when true, the details fragment for bookStoreItem is opened
	 * right away.
	 */
	protected boolean shouldOpenBookDialogDetails;

	protected LibraryBookEntity bookStoreItem;

	private CheckBox sortButton;

	private BookStoreAdapter storeAdapter;

	private ExtendedWaitDialogWrapper waitDialog;

	/**
	 * Holds every page loaded so far for the current query; the adapter is handed this same list
	 * through setStoreList, so edits here show after notifyDataSetChanged.
	 */
	private ArrayList<LibraryBookEntity> storeContentList = new ArrayList<LibraryBookEntity>();

	/**
	 * Lock for storeContentList, taken by initBooksList and updateBookItem.
	 */
	private Object storeContentListSyncObject = new Object();

	/**
	 * One-based page index sent with each content request: set to 1 on any new query, raised by
	 * the scroll listener and lowered again when a later page fails.
	 */
	private int pageCounter = 1;

	/**
	 * Parallel arrays: one filter index picks both the title shown in the header text and the code
	 * sent with the request.
	 */
	private String[] langugeFilterTitles;
	private String[] langugeFilterCodes;
	private String[] paidFilterTitles;
	private String[] paidFilterCodes;

	/**
	 * Null until the categories response arrives; after initDrawerList it holds two fixed entries
	 * at positions 0 and 1 followed by the server categories, and the drawer click handlers index
	 * it by group position.
	 */
	private BookCategoryEntity categoriesList[];

	/**
	 * Empty means no category filter; it is sent as is with every content request.
	 */
	private String chosenCategory = "";

	private String stringQuery = "";

	/**
	 * True while a next page is requested by scrolling; it stops the scroll listener from firing
	 * again before that page arrives.
	 */
	private boolean isPageLoading = false;

	private Ordering orderingScheme = Ordering.DEFAULT;

	private int languageFilterItemIndex;
	private int paidFilterItemIndex;

	/**
	 * Gates openBookDetaisDialog, which opens details only when onTransact returns true.
	 */
	private AsynchronousOperationDelayTimer mFragmentTimer;

	private BookDetailsFragment bookDetailsFragment;

	/**
	 * Created once in onCreate so an unfinished request can be resumed by onResume instead of
	 * being sent again.
	 */
	private GetAllStoreCategoriesRequestEvent getAllStoreCategoriesRequestEvent;

	private GetStoreContentRequestEvent getStoreContentRequestEvent;

	/**
	 * The bus listeners are kept in fields so the same instances that onResume registers can be
	 * unregistered by onPause.
	 */
	private Object menuButtonEventListener;

	private Object clearSearchFieldEventListener;

	private Object languageFilterUpdateListener;

	private Object paidFilterUpdateListener;

	private Object onBookDetailsBackButtonClickedListener;

	private Object onStoreBookCategoryChangeListener;

	private Object updateStoreBooksListEventListener;

	private Object getAllStoreCategoriesResponseListener;

	private Object getStoreContentResponseListener;

	private ValnotraEditText headerSearchField;

	// keeping reference to prevent multiple browsing tasks.
	int m_PreviousTotalCount = 0;

	/**
	 * Wires filters, header controls, drawer clicks, scrolling and search; it dereferences prefs,
	 * the views and the activity as a HomeActivity, so all of them must be set before it runs.
	 */
	void init() {

		langugeFilterTitles = getResources().getStringArray(R.array.store_filter_language_title_array);
		langugeFilterCodes = getResources().getStringArray(R.array.store_filter_language_code_array);

		paidFilterTitles = getResources().getStringArray(R.array.store_filter_paid_title_array);
		paidFilterCodes = getResources().getStringArray(R.array.store_filter_paid_code_array);

		// The stored indices pick the filter titles shown at once and the codes sent by
		// sendNetworkRequest.
		languageFilterItemIndex = prefs.storeLanguageFilterValue().get();
		paidFilterItemIndex = prefs.storePaidFilterValue().get();

		setUpLanguageFilterTilteTextView(languageFilterItemIndex);
		setUpPaidFilterTitleTextView(paidFilterItemIndex);

		mFragmentTimer = new AsynchronousOperationDelayTimer();

		HomeActivity activity = (HomeActivity) getActivity();
		View v = activity.getHeaderBar();
		// The sort checkbox lives in the activity's header bar, not in this fragment's layout,
		// which is why onDestroy detaches its listener.
		sortButton = (CheckBox) v.findViewById(R.id.bookstore_sort_button);
		sortButton.setVisibility(View.VISIBLE);
		sortButton.setChecked(false);
		sortButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (filteringPanel != null) {
					if (isChecked) {
						filteringPanel.setVisibility(View.VISIBLE);
					} else {
						filteringPanel.setVisibility(View.GONE);
					}
				}

			}
		});

		// Toggles the drawer only after categories have loaded; before that the drawer would open
		// onto an empty list.
		menuButtonEventListener = new Object() {

			@Subscribe
			public void toggleSideCategoriesMenu(ShowStoreCategoriesMenuEvent event) {
				if (categoriesList != null) {
					if (drawer.isDrawerOpen(Gravity.START)) {
						drawer.closeDrawer(Gravity.START);
					} else {
						drawer.openDrawer(Gravity.START);
					}
				}
			}
		};

		// Clearing the search drops the query, resets paging and reloads page 1; any exception
		// thrown on the way is swallowed.
		clearSearchFieldEventListener = new Object() {

			@Subscribe
			public void cancelStoreSearchField(CancelSearchEvent event) {
				try {
					StoreFragment.this.stringQuery = "";
					pageCounter = 1;
					// resetting totla counter
					m_PreviousTotalCount = 0;
					hidePhoneSearchPanel();
					sendNetworkRequest(1138, false);
				} catch (Exception e) {
					// ignored
				}
			}
		};

		// A too-large index is clamped to the last entry, e.g. index 5 with 4 titles becomes 3,
		// before it is saved and used to index the code array.
		languageFilterUpdateListener = new Object() {

			@Subscribe
			public void onLanguageFilterUpdate(StoreLanguageFilterUpdateEvent event) {
				if (event != null) {
					languageFilterItemIndex = event.languageFilterItemIndex;
					if (languageFilterItemIndex >= langugeFilterTitles.length) {
						languageFilterItemIndex = langugeFilterTitles.length - 1;
					}
					prefs.storeLanguageFilterValue().put(languageFilterItemIndex);
					setUpLanguageFilterTilteTextView(languageFilterItemIndex);
					// Reloads from page 1 only when online; the new index is saved and shown
					// either way, so the next request uses it.
					if (HttpUtils.isNetworkAvailable(getActivity())) {
						pageCounter = 1;
						m_PreviousTotalCount = 0;
						sendNetworkRequest(1139, false);
					} else {
						showToastMessage(getString(R.string.no_internet_connection_line1_text));
					}
				}
			}
		};

		// Same flow as the language filter: clamp, save, update the title, then reload page 1 when
		// online.
		paidFilterUpdateListener = new Object() {

			@Subscribe
			public void onPaidFilterUpdate(StorePaidFilterUpdateEvent event) {
				if (event != null) {
					paidFilterItemIndex = event.paidFilterItemIndex;
					if (paidFilterItemIndex >= paidFilterTitles.length) {
						paidFilterItemIndex = paidFilterTitles.length - 1;
					}
					prefs.storePaidFilterValue().put(paidFilterItemIndex);
					setUpPaidFilterTitleTextView(paidFilterItemIndex);

					if (HttpUtils.isNetworkAvailable(getActivity())) {
						pageCounter = 1;
						m_PreviousTotalCount = 0;
						sendNetworkRequest(1140, false);
					} else {
						showToastMessage(getString(R.string.no_internet_connection_line1_text));
					}
				}
			}
		};

		storeBooksGridView.setOnScrollListener(new EndlessScrollListener());

		categoriesMenuList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// A group with children takes the clicked child's name; a group without children
				// takes its own name.
				if (categoriesList[groupPosition].getChildren().length != 0) {
					chosenCategory = categoriesList[groupPosition].getChildren()[childPosition].getName();
				} else {

					chosenCategory = categoriesList[groupPosition].getName();
				}
				StoreFragment.this.loadCategorizedContent(1168);
				filteringPanel.setVisibility(View.VISIBLE);
				// Returning false leaves the list's default child click handling in place.
				return false;
			}
		});

		categoriesMenuList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Only groups without children act on a click. Group 0 is the fixed free entry and
				// posts paid index 1; group 1 is the fixed all entry, clears the category and
				// posts paid index 0. Both reload through paidFilterUpdateListener when it is
				// registered. Group 0 keeps any chosen category.
				if (categoriesList[groupPosition].getChildren().length == 0) {
					// category has no sub categories

					if (groupPosition == 0) {
						// is free ebooks

						BusProvider.getInstance().post(new StorePaidFilterUpdateEvent(1));
					} else if (1 == groupPosition) {
						// no paid filtering
						chosenCategory = "";

						BusProvider.getInstance().post(new StorePaidFilterUpdateEvent(0));

					} else {
						chosenCategory = categoriesList[groupPosition].getName();
						StoreFragment.this.loadCategorizedContent(1169);
						filteringPanel.setVisibility(View.VISIBLE);
					}
				}
				return false;
			}
		});

		onBookDetailsBackButtonClickedListener = new Object() {

			@Subscribe
			public void onBookDetailsBackButtonClick(StoreBookDetailsBackButtonClicked event) {

				// Asks the open details fragment to handle back first; if it does not take the
				// press, the reference is dropped so later back events do nothing.
				HomeActivity_ activity = (HomeActivity_)getActivity();
				if (activity != null && !activity.isFinishing() && bookDetailsFragment != null) {
					if (bookDetailsFragment.onBackKeyPress()) {
						return;
					} else {
						bookDetailsFragment = null;
					}
				}
			}

		};

		onStoreBookCategoryChangeListener = new Object() {

			// Matches the event's category against the loaded groups with equals, loads the first
			// match, then posts the back event so the open details fragment is handed a back
			// press.
			@Subscribe
			public void onLibraryBookCategoryChange(LibraryBookCategoryChangeEvent event) {
				if (event.categoryEntity == null) {
					return;
				}
				if (categoriesList != null) {
					for (int i = 0; i < categoriesList.length; i++) {
						BookCategoryEntity entity = categoriesList[i];
						if (entity.equals(event.categoryEntity)) {
							chosenCategory = entity.getName();
							loadCategorizedContent(1170);
							filteringPanel.setVisibility(View.VISIBLE);
							BusProvider.getInstance().post(new StoreBookDetailsBackButtonClicked());
							return;
						}
					}
				}

			}

		};

		updateStoreBooksListEventListener = new Object() {

			@Subscribe
			public void onUpdateStoreBooksListEvent(UpdateStoreBooksListEvent event) {

				// Skipped once the activity is gone or when the event has no book.
				if (getActivity() != null && !getActivity().isFinishing() && event.bookItem != null) {
					updateBookItem(event.bookItem);
				}
			}
		};

		getAllStoreCategoriesResponseListener = new Object() {
			
			@Subscribe
			public void onGetAllStoreCategoriesResponse(GetAllStoreCategoriesRequestEvent.Response event) {
				
				// Responses the request event does not accept are ignored here.
				if (!getAllStoreCategoriesRequestEvent.handleResponse(event)) return;
				
				if (event.success) {
					if (event.categories != null) initDrawerList(event.categories);
				} else {
					showToastMessage(event.message);
				}
			}
		};
		
		getStoreContentResponseListener = new Object() {

			@Subscribe
			public void onGetStoreContentResponse(GetStoreContentRequestEvent.Response event) {
				
				if (!getStoreContentRequestEvent.handleResponse(event)) return;

				// A success without a book array is handled as a failure.
				if (event.success && event.storeBooks != null) {
					initBooksList(event);
				} else {
					// A failed later page rolls the paging back so the next scroll asks for the
					// same page again. For example, page 3 fails, pageCounter drops to 2, the
					// counter reset lets the scroll listener fire for the current total, and it
					// raises pageCounter back to 3. A failed page 1 changes nothing here.
					if (event.pageCounter > 1) {
						pageCounter--;
						m_PreviousTotalCount = 0;
						isPageLoading = false;
					}
					showToastMessage(event.message);
				}

				// The wait dialog is closed for every accepted response, success or not.
				dismissDialog();
				
			}
		};

		HomeActivity parentActivity = (HomeActivity) getActivity();
		this.headerSearchField = parentActivity.getStoreSearchField();

		this.headerSearchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Done, go, search and next all start a search with the field's text, which also
				// resets paging.
				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT) {

					Context c = getActivity();
					if (c != null && !((HomeActivity) c).isFinishing()) {

						String query = headerSearchField.getText().toString();
						StoreFragment.this.stringQuery = query;
						StoreFragment.this.loadCategorizedContent(1142);

						InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(headerSearchField.getWindowToken(), 0);
						// Returning true consumes the action after the keyboard is hidden; other
						// actions and a finishing activity fall through to false.
						return true;
					}
				}
				return false;
			}
		});

		if (shouldOpenBookDialogDetails) {
			displayBookDetailsFragment(bookStoreItem);
		}

	}

	/**
	 * The header checkbox and search field belong to the activity, so their listeners, which point
	 * back at this fragment, are detached here.
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();
		if (sortButton != null) {
			sortButton.setOnCheckedChangeListener(null);
		}
		if (headerSearchField != null) {
			headerSearchField.setOnEditorActionListener(null);
		}
	}

	/**
	 * Requests the next page when the grid is scrolled to its last item, using
	 * m_PreviousTotalCount and isPageLoading to avoid repeats.
	 */
	class EndlessScrollListener implements AbsListView.OnScrollListener {

		private EndlessScrollListener() {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalVisibleItems) {
			// The same total as the last request means this item count already triggered a page.
			// For example, with 20 items shown and the last one visible, page 2 is requested and
			// 20 is stored, so further scroll events with 20 items return here until the list
			// grows.
			if (m_PreviousTotalCount == totalVisibleItems) {
				return;
			}

			// Set below when a page is requested and cleared when a page after the first arrives
			// or fails, so only one next-page request is in flight.
			if (isPageLoading) {
				return;
			}

			if (totalVisibleItems == 0) {
				return;
			}

			// True once the last visible position reaches the item count, e.g. first 16 plus 4
			// visible against 20 items.
			if ((firstVisibleItem + visibleItemCount) >= totalVisibleItems) {

				// When offline nothing is changed, so a later scroll tries again.
				if (!HttpUtils.isNetworkAvailable(getActivity())) {
					return;
				}

				// All three fields are set before the request is sent so scroll events during the
				// load return early.
				m_PreviousTotalCount = totalVisibleItems;

				isPageLoading = true;
				pageCounter++;
				sendNetworkRequest(1178, false);

			}
		}

	}

	private void setUpLanguageFilterTilteTextView(int languageFilterItemIndex) {
		// The index must be within the title array; init passes the stored value without clamping.
		titleLanguageFilterText.setText(langugeFilterTitles[languageFilterItemIndex]);

		// Index 0 uses the unchecked colour and any other index the checked colour, marking that a
		// filter is active.
		if (languageFilterItemIndex == 0) {
			titleLanguageFilterText.setTextColor(getResources().getColor(
					R.color.store_ordering_button_text_color_unchecked));
		} else {
			titleLanguageFilterText.setTextColor(getResources().getColor(
					R.color.store_ordering_button_text_color_checked));
		}
	}

	private void setUpPaidFilterTitleTextView(int paidFilterItemIndex) {
		titlePaidFilterText.setText(paidFilterTitles[paidFilterItemIndex]);

		if (paidFilterItemIndex == 0) {
			titlePaidFilterText.setTextColor(getResources().getColor(
					R.color.store_ordering_button_text_color_unchecked));
		} else {
			titlePaidFilterText.setTextColor(getResources().getColor(
					R.color.store_ordering_button_text_color_checked));
		}
	}

	protected void hidePhoneSearchPanel() {
		Activity a = getActivity();
		if (a != null && !a.isFinishing()) {
			if (phoneSearchResultPanel != null) {
				phoneSearchResultPanel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Opens details only when the timer's onTransact returns true, which keeps repeated taps from
	 * stacking details fragments.
	 */
	void openBookDetaisDialog(LibraryBookEntity libraryBookItem) {
		if (mFragmentTimer.onTransact()) {
			displayBookDetailsFragment(libraryBookItem);
		}
	}

	/**
	 * Resets paging so the response is treated as page 1 and replaces the list; the argument is
	 * passed on as the wait dialog's request code.
	 */
	void loadCategorizedContent(int pending) {
		pageCounter = 1;
		// resetting totla counter
		m_PreviousTotalCount = 0;
		sendNetworkRequest(pending, false);
	}

	protected void showWaitDialog(boolean justDisplayLoadingLayout, int currentPending) {
		Activity a = getActivity();
		if (a != null && !a.isFinishing()) {
			dismissDialog();
			// Any previous dialog is dismissed first, so waitDialog holds at most the one just
			// shown.
			waitDialog = ValnotraUtils.getWaitDialog(getActivity(), justDisplayLoadingLayout, currentPending);
			waitDialog.show();
		}
	}

	protected void dismissDialog() {
		Activity a = getActivity();
		// Nothing is dismissed once the activity is finishing, and in that case waitDialog keeps
		// its value.
		if (a != null && !a.isFinishing()) {
			if (waitDialog != null) {
				waitDialog.dismiss();
			}
			waitDialog = null;
		}
	}

	private void clearAllFilters() {
		// Two layouts are handled: when an arrow image view is null, its arrow is a compound
		// drawable on the radio button; otherwise the image is reset and the text greyed. Image 1
		// is date, 2 rating, 3 price and 4 title.
		if (orderingArrowImg1 == null) {
			dateAddedOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			orderingArrowImg1.setImageResource(R.drawable.ordering_arrow_none_big);
			dateAddedOrderingText.setTextColor(0xFF4F5359);
		}
		if (orderingArrowImg2 == null) {
			ratingOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			orderingArrowImg2.setImageResource(R.drawable.ordering_arrow_none_big);
			ratingOrderingText.setTextColor(0xFF4F5359);
		}
		if (orderingArrowImg3 == null) {
			priceOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			orderingArrowImg3.setImageResource(R.drawable.ordering_arrow_none_big);
			priceOrderingText.setTextColor(0xFF4F5359);
		}
		if (orderingArrowImg4 == null) {
			titleOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			orderingArrowImg4.setImageResource(R.drawable.ordering_arrow_none_big);
			titleOrderingText.setTextColor(0xFF4F5359);
		}
	}

	/**
	 * Variant for the layout with compound drawable arrows. Descending turns to ascending and
	 * anything else, including another column's order, turns to descending, so the first press on
	 * date always sorts newest first and a second press flips it.
	 */
	void orderContentByDate1() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			clearAllFilters();
			if (orderingScheme.equals(Ordering.ISSUED_ON_DESC)) {
				dateAddedOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources()
						.getDrawable(R.drawable.ordering_arrow_up), null);
				orderingScheme = Ordering.ISSUED_ON_ASC;
			} else {
				dateAddedOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity()
						.getResources().getDrawable(R.drawable.ordering_arrow_down), null);
				orderingScheme = Ordering.ISSUED_ON_DESC;
			}
			loadCategorizedContent(1167);
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	/**
	 * Variant for the layout with separate arrow images; the same toggle rule as
	 * orderContentByDate1, and the date text is darkened after clearAllFilters greyed it.
	 */
	void orderContentByDate2() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			clearAllFilters();
			dateAddedOrderingText.setTextColor(0xFF393C40);
			if (orderingScheme.equals(Ordering.ISSUED_ON_DESC)) {
				orderingArrowImg1.setImageResource(R.drawable.ordering_arrow_up_big);
				orderingScheme = Ordering.ISSUED_ON_ASC;
			} else {
				orderingArrowImg1.setImageResource(R.drawable.ordering_arrow_down_big);
				orderingScheme = Ordering.ISSUED_ON_DESC;
			}
			loadCategorizedContent(1171);
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	/**
	 * Compound drawable variant for rating: RATING_DESC turns to ascending, any other scheme to
	 * descending.
	 */
	void orderContentByRating1() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			clearAllFilters();
			if (orderingScheme.equals(Ordering.RATING_DESC)) {
				ratingOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources()
						.getDrawable(R.drawable.ordering_arrow_up), null);
				orderingScheme = Ordering.RATING_ASC;
			} else {
				ratingOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getActivity().getResources().getDrawable(R.drawable.ordering_arrow_down), null);
				orderingScheme = Ordering.RATING_DESC;
			}
			loadCategorizedContent(1172);
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	/**
	 * Arrow image variant for rating, using orderingArrowImg2.
	 */
	void orderContentByRating2() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			clearAllFilters();
			ratingOrderingText.setTextColor(0xFF393C40);
			if (orderingScheme.equals(Ordering.RATING_DESC)) {
				orderingArrowImg2.setImageResource(R.drawable.ordering_arrow_up_big);
				orderingScheme = Ordering.RATING_ASC;
			} else {
				orderingArrowImg2.setImageResource(R.drawable.ordering_arrow_down_big);
				orderingScheme = Ordering.RATING_DESC;
			}
			loadCategorizedContent(1173);
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	/**
	 * Compound drawable variant for price, toggling between PRICE_DESC and PRICE_ASC.
	 */
	void orderContentByPrice1() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			clearAllFilters();
			if (orderingScheme.equals(Ordering.PRICE_DESC)) {
				priceOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources()
						.getDrawable(R.drawable.ordering_arrow_up), null);
				orderingScheme = Ordering.PRICE_ASC;
			} else {
				priceOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources()
						.getDrawable(R.drawable.ordering_arrow_down), null);
				orderingScheme = Ordering.PRICE_DESC;
			}
			loadCategorizedContent(1174);
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	/**
	 * Arrow image variant for price, using orderingArrowImg3.
	 */
	void orderContentByPrice2() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			clearAllFilters();
			priceOrderingText.setTextColor(0xFF393C40);
			if (orderingScheme.equals(Ordering.PRICE_DESC)) {
				orderingArrowImg3.setImageResource(R.drawable.ordering_arrow_up_big);
				orderingScheme = Ordering.PRICE_ASC;
			} else {
				orderingArrowImg3.setImageResource(R.drawable.ordering_arrow_down_big);
				orderingScheme = Ordering.PRICE_DESC;
			}
			loadCategorizedContent(1175);
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	/**
	 * Compound drawable variant for title, toggling between TITLE_DESC and TITLE_ASC.
	 */
	void orderContentByTitle1() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			clearAllFilters();
			if (orderingScheme.equals(Ordering.TITLE_DESC)) {
				titleOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources()
						.getDrawable(R.drawable.ordering_arrow_up), null);
				orderingScheme = Ordering.TITLE_ASC;
			} else {
				titleOrderingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources()
						.getDrawable(R.drawable.ordering_arrow_down), null);
				orderingScheme = Ordering.TITLE_DESC;
			}
			loadCategorizedContent(1176);
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	/**
	 * Arrow image variant for title, using orderingArrowImg4.
	 */
	void orderContentByTitle2() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			clearAllFilters();
			titleOrderingText.setTextColor(0xFF393C40);
			if (orderingScheme.equals(Ordering.TITLE_DESC)) {
				orderingArrowImg4.setImageResource(R.drawable.ordering_arrow_up_big);
				orderingScheme = Ordering.TITLE_ASC;
			} else {
				orderingArrowImg4.setImageResource(R.drawable.ordering_arrow_down_big);
				orderingScheme = Ordering.TITLE_DESC;
			}
			loadCategorizedContent(1177);
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	protected void onLanguageFilterClick() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			Activity a = getActivity();
			if (a != null && !a.isFinishing()) {
				// Type 100 opens the language list with the current index preselected;
				// onPaidFilterClick uses type 101 for the paid list.
				StoreFilterDialogPhone storeFilterDialog = StoreFilterDialogPhone_.builder()
						.dialogType(100).itemIndex(languageFilterItemIndex)
						.build();
				// The dialog is added through the child fragment manager with no tag.
				FragmentTransaction ft = getChildFragmentManager().beginTransaction();
				ft.add(storeFilterDialog, null);
				ft.commit();
			}
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	protected void onPaidFilterClick() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			Activity a = getActivity();
			if (a != null && !a.isFinishing()) {
				StoreFilterDialogPhone storeFilterDialog = StoreFilterDialogPhone_.builder()
						.dialogType(101).itemIndex(paidFilterItemIndex).build();
				FragmentTransaction ft = getChildFragmentManager().beginTransaction();
				ft.add(storeFilterDialog, null);
				ft.commit();
			}
		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	/**
	 * Retries with the current page, query and filters; paging is not reset.
	 */
	void onRetryConnectionClick() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			noInternetConnectionPanel.setVisibility(View.GONE);
			sendNetworkRequest(1141, false);

		} else {
			showToastMessage(getString(R.string.no_internet_connection_line1_text));
		}
	}

	protected void initDrawerList(BookCategoryEntity[] categoriesList) {
		Activity a = getActivity();
		if (a != null && !a.isFinishing()) {

			// Two fixed entries without children come first so positions 0 and 1 match the free
			// and all cases in onGroupClick; the server categories follow from position 2.
			List<BookCategoryEntity> allCategoriesList = new ArrayList<BookCategoryEntity>();

			allCategoriesList.add(new BookCategoryEntity(getString(R.string.free_ebooks_text),
					new BookCategoryEntity[0]));
			allCategoriesList
					.add(new BookCategoryEntity(getString(R.string.all_ebooks_text), new BookCategoryEntity[0]));

			allCategoriesList.addAll(Arrays.asList(categoriesList));

			this.categoriesList = allCategoriesList.toArray(new BookCategoryEntity[allCategoriesList.size()]);
			StoreCategoriesAdapter adapter = new StoreCategoriesAdapter(getActivity(), this.categoriesList);
			categoriesMenuList.setAdapter(adapter);
		}
	}

	protected void initBooksList(final GetStoreContentRequestEvent.Response event) {

		Activity a = getActivity();
		if (a != null && !a.isFinishing()) {

			// The drawer is closed on every accepted content response.
			drawer.closeDrawer(Gravity.START);
			// Page 1 replaces the whole list and builds the adapter on first use; later pages are
			// appended.
			if (1 == event.pageCounter) {
				// initializing books list

				synchronized (storeContentListSyncObject) {
					storeContentList.clear();
					storeContentList.addAll(Arrays.asList(event.storeBooks));
					if (storeAdapter == null) {
						storeAdapter = new BookStoreAdapter(getActivity(), storeContentList);
						storeBooksGridView.setAdapter(storeAdapter);
					} else {
						storeAdapter.setStoreList(storeContentList);
						storeAdapter.notifyDataSetChanged();
					}
					storeBooksGridView.refreshDrawableState();
				}

			} else {
				// updating books list
				synchronized (storeContentListSyncObject) {
					storeContentList.addAll(Arrays.asList(event.storeBooks));
					if (storeAdapter != null) {
						storeAdapter.setStoreList(storeContentList);
						storeAdapter.notifyDataSetChanged();
					}
				}
				// Cleared only for later pages, which matches the scroll listener setting it only
				// for those.
				isPageLoading = false;
			}
			// The result count shown is the size of the whole accumulated list, not just the
			// newest page.
			if (phoneSearchResultPanel != null && phoneSearchResultText != null) {
				// The result line is shown only while a search query is set.
				if (stringQuery.length() > 0) {
					phoneSearchResultText.setText(String.format(
							getString(R.string.bookstore_search_result_text), storeContentList.size()));
					phoneSearchResultPanel.setVisibility(View.VISIBLE);
				} else {
					phoneSearchResultPanel.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Both request events are built once per fragment instance and reused for all later
		// requests.
		getAllStoreCategoriesRequestEvent = new GetAllStoreCategoriesRequestEvent(null);
		getStoreContentRequestEvent = new GetStoreContentRequestEvent(null);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_store, container, false);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Listeners are registered before the request so its response can be received.
		BusProvider.getInstance().register(menuButtonEventListener);
		BusProvider.getInstance().register(clearSearchFieldEventListener);
		BusProvider.getInstance().register(languageFilterUpdateListener);
		BusProvider.getInstance().register(paidFilterUpdateListener);
		BusProvider.getInstance().register(onBookDetailsBackButtonClickedListener);
		BusProvider.getInstance().register(onStoreBookCategoryChangeListener);
		BusProvider.getInstance().register(updateStoreBooksListEventListener);
		BusProvider.getInstance().register(getAllStoreCategoriesResponseListener);
		BusProvider.getInstance().register(getStoreContentResponseListener);

		// Passing true lets an initialized request event resume rather than send a new request.
		sendNetworkRequest(1137, true);
	}

	@Override
	public void onPause() {
		// Each unregister has its own try so one listener that is not registered does not stop the
		// others from being removed.
		try {
			BusProvider.getInstance().unregister(menuButtonEventListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		try {
			BusProvider.getInstance().unregister(clearSearchFieldEventListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		try {
			BusProvider.getInstance().unregister(languageFilterUpdateListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		try {
			BusProvider.getInstance().unregister(paidFilterUpdateListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		try {
			BusProvider.getInstance().unregister(onBookDetailsBackButtonClickedListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		try {
			BusProvider.getInstance().unregister(onStoreBookCategoryChangeListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		try {
			BusProvider.getInstance().unregister(updateStoreBooksListEventListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		try {
			BusProvider.getInstance().unregister(getAllStoreCategoriesResponseListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		try {
			BusProvider.getInstance().unregister(getStoreContentResponseListener);
		} catch (IllegalArgumentException e) {
			// not registered
		}
		super.onPause();
	}

	/**
	 * sending network request with progress bar if user is granted the internet connectivity, else display proper
	 * message
	 * 
	 * @param requestCode
	 */
	private void sendNetworkRequest(int requestCode, boolean onResume) {

		// Does nothing once the activity is finishing.
		Activity a = getActivity();
		if (a != null && !a.isFinishing()) {

			// The offline panel is hidden first and shown again below only when a needed request
			// cannot be sent.
			postSetNoInternetConnectionPanelVisibility(View.GONE);
			
			boolean atLeastOneRequestedFormed = false;
			
			// form categories request
			if (this.categoriesList == null) {

				// On resume an initialized request event is resumed instead of sending a new
				// request.
				if (onResume && getAllStoreCategoriesRequestEvent.isInitialized()) {
					
					getAllStoreCategoriesRequestEvent.onResume();
					
				} else {

					if (HttpUtils.isNetworkAvailable(a)) {

						getAllStoreCategoriesRequestEvent.sendRequest(new GetAllStoreCategoriesRequestEvent.Request(
								StoreFragment_.class));

						atLeastOneRequestedFormed = true;

					} else {
						
						postSetNoInternetConnectionPanelVisibility(View.VISIBLE);
						showToastMessage(getString(R.string.no_internet_connection_line1_text));
					}
				}
			}

			// form books content request
			if (onResume && getStoreContentRequestEvent.isInitialized()) {
				
				getStoreContentRequestEvent.onResume();
				
			} else {

				if (HttpUtils.isNetworkAvailable(a)) {

					// The filter indices select codes from the parallel code arrays; the page size
					// comes from ValnotraUtils.
					getStoreContentRequestEvent.sendRequest(new GetStoreContentRequestEvent.Request(
							StoreFragment_.class, stringQuery, chosenCategory, langugeFilterCodes[languageFilterItemIndex], 
							paidFilterCodes[paidFilterItemIndex], pageCounter,
							ValnotraUtils.getBooksPerPageNumber(getActivity()), orderingScheme.getOrderingScheme()));

					atLeastOneRequestedFormed = true;

				} else {

					postSetNoInternetConnectionPanelVisibility(View.VISIBLE);
					showToastMessage(getString(R.string.no_internet_connection_line1_text));
				}
			}
			
			// The wait dialog appears only when a new request was sent; resumed requests show
			// none.
			if (atLeastOneRequestedFormed) {
				
				showWaitDialog(false, requestCode);
			}
		}
	}

	/**
	 * Bringing the panel to the front keeps it above the grid when shown.
	 */
	protected void postSetNoInternetConnectionPanelVisibility(int visibility) {
		noInternetConnectionPanel.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			noInternetConnectionPanel.bringToFront();
		}
	}

	/**
	 * Method closes navigation drawer if ti is opened.
	 * 
	 * @return state of navigation drawer
	 */
	public boolean closeDrawerIfOpened() {

		// Returns true only when it closed the drawer, so a caller can tell whether the back press
		// was used.
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
			return true;
		}
		return false;
	}

	/**
	 * iterates through store list and replaces the item with the same id, then updates UI
	 * 
	 * @param bookItem
	 */
	public void updateBookItem(LibraryBookEntity bookItem) {

		// Replaces the first book with an equal id in place, keeping its position, then refreshes
		// the adapter; no match leaves the list unchanged.
		if (storeContentList != null) {
			synchronized (storeContentListSyncObject) {
				for (int i = 0; i < storeContentList.size(); i++) {
					if (storeContentList.get(i).getId() == bookItem.getId()) {
						storeContentList.remove(i);
						storeContentList.add(i, bookItem);
						postUpdateStoreListInAdapter(storeContentList);
						break;
					}
				}
			}
		}
	}

	protected void postUpdateStoreListInAdapter(ArrayList<LibraryBookEntity> storeContentList) {
		// Expects storeAdapter to exist, so it follows at least one page 1 response.
		storeAdapter.setStoreList(storeContentList);
		storeAdapter.notifyDataSetChanged();
	}

	private void displayBookDetailsFragment(LibraryBookEntity book) {

		Activity a = getActivity();
		if (a != null && !a.isFinishing()) {
			// Built for the store, not the library, through the generated builder.
			BookDetailsFragment bookDetailsFragment = BookDetailsFragment_.builder().bookItem(book).forLibrary(false).build();
			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			// Added over the activity's main content and put on the back stack, so a back press
			// removes it.
			ft.add(R.id.main_activity_content, bookDetailsFragment, "store_book_details");
			ft.addToBackStack("store_book_details");
			ft.commit();
			// The reference is what the back button listener uses to hand back presses to this
			// fragment.
			this.bookDetailsFragment = bookDetailsFragment;

			((HomeActivity_) this.getActivity()).hideNavigationIcon();
		}
	}
}
