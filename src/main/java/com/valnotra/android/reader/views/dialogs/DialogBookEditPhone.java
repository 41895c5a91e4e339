/*
 * Phone panel for editing a book's tags and categories. initDialog stores the parent overlay and
 * the book, shows a cancelable wait dialog and fills the title and authors. It then starts
 * sendGetBookRequest on a background thread, which reloads the book and the full category list
 * from ValnotraRestClient. The results go to setAdapterToListView on the UI thread, which puts the
 * joined tags into the edit field and checks each category the book has. Edits are sent when the
 * panel is hidden: setVisibility with anything but VISIBLE posts a TagCategoryEvent built from the
 * tag text and the checked category ids.
 */
package com.valnotra.android.reader.views.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.TagCategoryEvent;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.BookDetailsOverlayPhone;
import com.valnotra.android.reader.views.GothamFontCheckBox;
import com.valnotra.android.reader.views.GothamFontEdittext;
import com.valnotra.android.reader.views.GothamFontTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import o.TokenProvider;

@EViewGroup
public class DialogBookEditPhone extends FrameLayout {
	public static final String TAG = DialogBookEditPhone.class.getSimpleName();
	/**
	 * Receives the back action when the user cancels the wait dialog.
	 */
	private BookDetailsOverlayPhone mParent;
	/**
	 * Replaced in the background request by the server's copy, with the copy id and local-storage
	 * UUID carried over from the old entity.
	 */
	private BookshelfEntity bookItem;
	private ExtendedWaitDialogWrapper waitDialog;
	/**
	 * Set true when loading starts and false once setAdapterToListView applies the results.
	 */
	private boolean bLoading = false;

	/* ui elements */

	@ViewById(R.id.listbooks)
	ListView listviewCategories;

	@ViewById(R.id.tvbookTitle)
	GothamFontTextView tvBookTitle;

	@ViewById(R.id.tvbookAuthor)
	GothamFontTextView tvBookAuthor;

	/**
	 * Source of the tags text sent in the TagCategoryEvent.
	 */
	@ViewById(R.id.et_tags)
	GothamFontEdittext etTags;

	/**
	 * Bound to a different id than etTags; it only receives the back-key handler below.
	 */
	@ViewById(R.id.etTags)
	GothamFontEdittext mTagsEditText;

	CategoryListAdapter categoryAdapter;

	/* services */

	@Bean
	ValnotraRestClient restClient;

	@Pref
	ValnotraPrefs_ prefs;

	public DialogBookEditPhone(Context context) {
		super(context);
	}

	public DialogBookEditPhone(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DialogBookEditPhone(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@AfterViews
	public void initViews() {
		if (mTagsEditText != null) {
			mTagsEditText.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// A back key-down on this field drops its focus and is consumed, so it does
					// not reach other key handlers.
					if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
						mTagsEditText.clearFocus();
						return true;
					}
					return false;
				}
			});
		}
	}

	// Here we add book categories and tags if needed
	@Override
	public void setVisibility(int visibility) {
		if (visibility != View.VISIBLE) {
			// The event is posted only after setAdapterToListView has installed an adapter with
			// categories. Example: checked ids 3 and 7 send the category string "3, 7", together
			// with the tag text exactly as typed.
			if (categoryAdapter != null && categoryAdapter.getCategories() != null) {
				addTags();
				addCategories();

				String category;
				String tags = etTags.getText().toString();
				StringBuilder builder = new StringBuilder();
				for (BookshelfFacetsEntity.FacetCategory facetCategory : categoryAdapter.getCategories()) {
					if (facetCategory.isChecked()) {
						if (builder.length() > 0) {
							builder.append(", ");
						}
						builder.append(facetCategory.getId());
					}
				}
				category = builder.toString();
				BusProvider.getInstance().getDefaultImpl(new TagCategoryEvent(bookItem.getBookNumber(), tags, category));
			}
			// A new adapter has no categories, so the list empties and a later hide posts nothing
			// until fresh data loads. If categoryAdapter is null, the list is given a null
			// adapter.
			if (categoryAdapter != null) {
				categoryAdapter = new CategoryListAdapter();
			}
			listviewCategories.setAdapter(categoryAdapter);
		}
		super.setVisibility(visibility);
	}

	public void initDialog(BookDetailsOverlayPhone fragment, BookshelfEntity bookItem) {
		mParent = fragment;
		this.bookItem = bookItem;

		// Clears any rows left from a previous book before the new data arrives.
		if (categoryAdapter != null) {
			categoryAdapter = new CategoryListAdapter();
		}
		listviewCategories.setAdapter(categoryAdapter);

		bLoading = true;

		// Cancelling the wait dialog sends the parent its back-button action, so an aborted load
		// closes the details view instead of leaving a half-filled panel.
		waitDialog = ValnotraUtils.getWaitDialog(ValnotraUtils.getActivity(getContext()), true, 1161);
		waitDialog.setOnCancelListener(new ExtendedWaitDialogWrapper.OnWaitDialogCancelListener() {
			public void onWaitDialogCancel(int cancelableCode) {
				if (mParent != null)
					mParent.onBookDetailsBackBtnClick();
			}
		});

		waitDialog.show();

		// The request runs on a background thread, so this call returns at once and the title and
		// authors below are set while it is still loading.
		sendGetBookRequest();

		tvBookTitle.setText(this.bookItem.getBookTitle());
		StringBuilder builder = new StringBuilder();
		if (this.bookItem.getBookAuthors() != null) {

			for (BookshelfResponseEntity.Author author : this.bookItem.getBookAuthors()) {
				if (builder.length() > 0) {
					builder.append(", ");
				}
				builder.append(author.getName());
			}
		}
		tvBookAuthor.setText(builder);
	}

	/* obtain current book info */

	@Background
	void sendGetBookRequest() {
		String errorMsg = null;
		try {

			// Saved before bookItem is replaced, then copied onto the entity the server returns.
			int bookCopyId = bookItem.getBookCopyID();
			String localStorageUUID = bookItem.getBookLocalStorageUUID();
			bookItem = restClient.getUserBook(bookItem.getBookNumber(), ValnotraUtils.getDeviceID(getContext()),
					TokenProvider.getAuthToken(getContext(), Preferences.getInstance().getCurrentUserId()));
			bookItem.setBookCopyID(bookCopyId);
			bookItem.setBookLocalStorageUUID(localStorageUUID);
			BookshelfFacetsEntity.FacetCategory[] categories = restClient.getCategories(ValnotraUtils.getDeviceID(getContext()),
					TokenProvider.getAuthToken(getContext(), Preferences.getInstance().getCurrentUserId()));
			// Returning here skips the error path. An exception from either request, or from the
			// token lookup, ends in showErrorNotification instead.
			setAdapterToListView(categories);
			return;
		} catch (Exception e) {
			errorMsg = ValnotraUtils.extractRestExceptionInfo(TAG, e);
		}
		// errorMsg may be null, in which case the notification only dismisses the wait dialog.
		showErrorNotification(errorMsg);
	}

	@UiThread
	void showErrorNotification(String errorMsg) {
		// Work is skipped when the hosting activity is finishing, since dismissing dialogs or
		// showing a toast there is pointless.
		if (getContext() == null || ValnotraUtils.getActivity(getContext()).isFinishing()) {
			return;
		}
		if (waitDialog != null)
			waitDialog.dismiss();

		if (getContext() == null || errorMsg == null) {
			return;
		}
		Toast.makeText(ValnotraUtils.getActivity(getContext()), errorMsg, Toast.LENGTH_SHORT).show();
	}

	@UiThread
	void setAdapterToListView(BookshelfFacetsEntity.FacetCategory[] categories) {
		if (getContext() == null || ValnotraUtils.getActivity(getContext()).isFinishing()) {
			return;
		}
		if (waitDialog != null)
			waitDialog.dismiss();

		// If the panel was hidden before the data arrived, nothing is applied: bLoading stays true
		// and categoryAdapter is not replaced, so no event is posted.
		if (getVisibility() != VISIBLE)
			return;

		bLoading = false;

		StringBuilder builder = new StringBuilder();
		if (bookItem.getBookTags() != null) {

			for (String tag : bookItem.getBookTags()) {
				if (builder.length() > 0) {
					builder.append(", ");
				}
				builder.append(tag);
			}
		}
		// Tags are filled before the category checks, so they still appear when either category
		// array is null.
		etTags.setText(builder);

		if (categories == null)
			return;

		BookshelfResponseEntity.Category[] bookCategories = bookItem.getBookCategories();
		if (bookCategories == null)
			return;

		// Each category is first unchecked, then checked if any of the book's categories has the
		// same id. Example: book ids {2} against list ids {1, 2, 3} checks only 2.
		for (BookshelfFacetsEntity.FacetCategory category : categories) {
			category.setIsChecked(false);
			for (BookshelfResponseEntity.Category bookCategory : bookCategories) {
				if (bookCategory.getId() == category.getId()) {
					category.setIsChecked(true);
					break;
				}
			}
		}
		categoryAdapter = new CategoryListAdapter();
		categoryAdapter.setCategories(categories);
		listviewCategories.setAdapter(categoryAdapter);
	}

	@SuppressLint ("InflateParams")
	class CategoryListAdapter extends BaseAdapter {

		BookshelfFacetsEntity.FacetCategory[] categories = null;

		private LayoutInflater inflater;

		public CategoryListAdapter() {
			inflater = (LayoutInflater) ValnotraUtils.getActivity(getContext()).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		public void setCategories(BookshelfFacetsEntity.FacetCategory[] categories) {
			this.categories = categories;
		}

		public BookshelfFacetsEntity.FacetCategory[] getCategories() {
			return this.categories;
		}

		@Override
		public int getCount() {
			if (categories == null)
				return 0;
			return categories.length;
		}

		@Override
		public Object getItem(int position) {
			// Rows are addressed only by position through the categories array, so no item object
			// or stable id is supplied.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Recycled rows get fresh text, check state and click listener, so a reused view never
			// updates the category it showed before.
			if (view == null) {
				view = inflater.inflate(R.layout.bookshelf_edit_item_phone, parent, false);
			}

			final BookshelfFacetsEntity.FacetCategory category = categories[position];

			final GothamFontCheckBox checkbox = (GothamFontCheckBox) view.findViewById(R.id.default_checkbox);
			checkbox.setText(category.getName());
			checkbox.setChecked(category.isChecked());
			checkbox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (checkbox.isChecked())
						category.setIsChecked(true);
					else
						category.setIsChecked(false);
				}
			});

			return view;
		}
	}

	void addTags() {
		// handled via event in setVisibility
	}

	void addCategories() {
		// handled via event in setVisibility
	}
}
