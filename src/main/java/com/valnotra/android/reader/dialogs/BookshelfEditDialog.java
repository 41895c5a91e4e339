/*
 * Shows a dialog for editing one bookshelf book's tags and categories. UI setup fetches the book
 * and the full category list, checks the categories the book already has, and fills the tags
 * field. A child add-tags dialog sends its result back as a SaveTagsEvent to a bus listener, which
 * is registered in onResume and unregistered in onDestroy. On destroy, unless delete was chosen,
 * the tags text and checked category ids are posted as a TagCategoryEvent. The subclass
 * BookshelfEditDialog_ binds the views and arguments and moves the requests and UI updates onto
 * their threads.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.SaveTagsEvent;
import com.valnotra.android.reader.bus.events.TagCategoryEvent;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontCheckBox;
import com.valnotra.android.reader.views.GothamFontEdittext;
import com.valnotra.android.reader.views.GothamFontTextView;

import o.chooseSubject;
import o.waitForCancelFinishedLocked;

public class BookshelfEditDialog extends DialogFragment {

    public BookshelfEditDialog() {
    }

    public static final String TAG = "BookshelfEditDialog";

    /**
     * Set from the fragment arguments, then replaced by the server copy in sendGetBookRequest.
     */
    BookshelfEntity bookItem;

    boolean fromCloudTab;

    ValnotraPrefs_ prefs;

    ValnotraRestClient restClient;

    ImageView coverImage;

    GothamFontTextView tvBookTitle;

    GothamFontTextView tvBookAuthor;

    ListView listviewCategories;

    GothamFontButton deleteBtn;

    GothamFontEdittext etTags;

    CategoryListAdapter categoryAdapter;

    /**
     * Set by clickDelete so that onDestroy posts no TagCategoryEvent for a book being deleted.
     */
    boolean bookDeleted = false;

    boolean bLoading = false;

    /**
     * Created in initDialogUI; addTags reads it before opening the tags dialog.
     */
    private AsynchronousOperationDelayTimer mAsyncTimer;

    void addTags() {

        if (bLoading) {
            return;
        }
        // The add-tags dialog opens only when onTransact returns true.
        if (mAsyncTimer.onTransact()) {
            //open add tag
            BookshelfAddTagsDialog addTagsDialog = BookshelfAddTagsDialog_.builder().tags(etTags.getText().toString()).build();
            // The child fragment manager ties the add-tags dialog to this dialog rather than to
            // the activity.
            FragmentTransaction ft = getChildFragmentManager().getDefaultImpl();
            ft.asInterface(0, addTagsDialog, null, 1);
            ft.asInterface();

        }
    }

    void addCategories() {


    }

    /**
     * Ignored while loading or when detached. The delete dialog goes on the activity's fragment
     * manager, so it is not removed when this dialog is dismissed just after.
     */
    void clickDelete() {

        if (bLoading) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        DeleteBookDialog deleteBookDialog = new DeleteBookDialog_();
        deleteBookDialog.show(getActivity().getSupportFragmentManager(), "delete_book_dialog");

        // Set before dismiss so that onDestroy already sees it.
        bookDeleted = true;
        dismiss();

    }

    /**
     * Fetches the book by its number, using the device id and the chooseSubject value for the
     * current user, then fetches all categories for setAdapterToListView. Any exception clears
     * bLoading and shows a toast built from the exception.
     */
    void sendGetBookRequest() {
        try {

            // The server entity replaces bookItem, so these two locally held values are read first
            // and copied onto it.
            int bookCopyId = bookItem.getBookCopyID();
            String bookLocalStorageUUID = bookItem.getBookLocalStorageUUID();

            bookItem = restClient.getUserBook(bookItem.getBookNumber(), ValnotraUtils.getDeviceID(getActivity()), chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId()));

            bookItem.setBookCopyID(bookCopyId);
            bookItem.setBookLocalStorageUUID(bookLocalStorageUUID);

            BookshelfFacetsEntity.FacetCategory[] categories = restClient.getCategories(ValnotraUtils.getDeviceID(getActivity()), chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId()));
            setAdapterToListView(categories);
        } catch (Exception e) {
            bLoading = false;
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
        }

    }

    /**
     * Reloads only the category list; unlike the book request, its failure leaves bLoading
     * untouched.
     */
    void sendGetCategoryRequest() {
        try {
            BookshelfFacetsEntity.FacetCategory[] categories = restClient.getCategories(ValnotraUtils.getDeviceID(getActivity()), chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId()));
            setAdapterToListView(categories);
        } catch (Exception e) {
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
        }

    }

    /**
     * The toast is shown only while an activity is attached and not finishing.
     */
    void showErrorNotification(String msg) {

        if (getActivity() != null && !getActivity().isFinishing()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs from onViewChanged, after the views are bound.
     */
    void initDialogUI() {

        mAsyncTimer = new AsynchronousOperationDelayTimer();
        // The bus calls the annotated onSaveTags of this object.
        addTagsListener = new Object() {
            @waitForCancelFinishedLocked
            public void onSaveTags(SaveTagsEvent event) {

                // An empty tags string leaves the field's current text in place.
                if (event.getTags().length() > 0) {
                    etTags.setText(event.getTags());
                }
            }
        };
        // setAdapterToListView, or a failed book request, clears this flag. Until then, addTags and clickDelete return
        // without acting.
        bLoading = true;
        sendGetBookRequest();
        ValnoTraApplication.setImagePicasso(bookItem.getBookCoverImage(), coverImage);
        tvBookTitle.setText(bookItem.getBookTitle());
        // Every author name is followed by ", ", so authors A and B show as "A, B, ".
        StringBuilder authorStr = new StringBuilder();
        if (bookItem.getBookAuthors() != null) {
            for (BookshelfResponseEntity.Author author : bookItem.getBookAuthors()) {
                authorStr.append(author.getName()).append(", ");
            }
        }
        tvBookAuthor.setText(authorStr);
    }

    /**
     * Fills the tags field and the category list from bookItem. If the activity is gone, it
     * returns before clearing bLoading.
     */
    void setAdapterToListView(BookshelfFacetsEntity.FacetCategory[] categories) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        bLoading = false;
        // Tags are joined like the authors: tags x and y give "x, y, ".
        StringBuilder tagsStr = new StringBuilder();
        if (bookItem.getBookTags() != null) {
            for (String tag : bookItem.getBookTags()) {
                tagsStr.append(tag).append(", ");
            }
        }

        etTags.setText(tagsStr);

        if (getActivity() != null) {

            // A null array leaves the list as it was, though the tags field is still set.
            if (categories != null) {
                for (BookshelfFacetsEntity.FacetCategory category : categories) {
                    // Each category is reset first, so it is checked only when its id matches one
                    // of the book's categories. For example, ids 1, 2, 3 against book categories
                    // {2} check only 2.
                    category.setIsChecked(false);
                    if (bookItem.getBookCategories() != null) {
                        BookshelfResponseEntity.Category[] bookCategories = bookItem.getBookCategories();
                        for (BookshelfResponseEntity.Category checkItem : bookCategories) {
                            if (checkItem.getId() == category.getId()) {
                                category.setIsChecked(true);
                                break;
                            }
                        }
                    }
                }

                // A new adapter is made on every call; onDestroy reads the checked state from this
                // adapter.
                categoryAdapter = new CategoryListAdapter();
                categoryAdapter.setCategories(categories);
                listviewCategories.setAdapter(categoryAdapter);
            }
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dlg;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            BusProvider.getInstance().onTransact(addTagsListener);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    private Object addTagsListener;

    /**
     * Shows each FacetCategory as a checkbox row. Clicks write the checked state back into the
     * category objects themselves.
     */
    class CategoryListAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;

        BookshelfFacetsEntity.FacetCategory[] categories = null;

        public CategoryListAdapter() {
            // Needs an attached activity; setAdapterToListView checks for one before creating the
            // adapter.
            inflater = (LayoutInflater) getActivity().getSystemService(
                    Activity.LAYOUT_INFLATER_SERVICE);
        }

        public void setCategories(BookshelfFacetsEntity.FacetCategory[] categories) {
            this.categories = categories;
        }

        public BookshelfFacetsEntity.FacetCategory[] getCategories() {
            return categories;
        }

        @Override
        public int getCount() {

            if (categories == null) {
                return 0;
            }
            return categories.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so the text, the checked state and the listener are all
            // reset on every bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bookshelf_filter_item,
                        parent, false);

            }

            final BookshelfFacetsEntity.FacetCategory category = categories[position];
            final GothamFontCheckBox checkbox = (GothamFontCheckBox) convertView.findViewById(R.id.default_checkbox);
            checkbox.setText(category.getName());
            checkbox.setChecked(category.isChecked());
            // The listener is replaced on each bind so that it updates the category at this
            // position.
            checkbox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (checkbox.isChecked()) {
                        category.setIsChecked(true);
                    } else {
                        category.setIsChecked(false);
                    }
                }
            });
            return convertView;
        }

    }

    @Override
    public void onDestroy() {
        // Posts only if the dialog was not deleted and both the adapter and the tags field still
        // exist.
        if (!bookDeleted) {
            if (categoryAdapter != null && etTags != null) {

                String tagsStr = etTags.getText().toString();
                BookshelfFacetsEntity.FacetCategory[] categories = categoryAdapter.getCategories();
                String categoryIdsStr = "";
                // Checked ids are joined with a trailing comma: ids 4 and 9 give "4,9,", and none
                // gives "".
                for (BookshelfFacetsEntity.FacetCategory category : categories) {
                    if (category.isChecked()) {
                        categoryIdsStr = categoryIdsStr + category.getId() + ",";
                    }
                }
                BusProvider.getInstance().getDefaultImpl(new TagCategoryEvent(bookItem.getBookNumber(), tagsStr, categoryIdsStr));
            }
        }
        super.onDestroy();

        try {
            BusProvider.getInstance().asInterface(addTagsListener);
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }

    }

}
