/*
 * Lays out library content in two kinds of rows: list-style rows (LibraryContentListItemView) and
 * book-grid rows (LibraryContentBooksItemView). The run of LIST items at the start is counted into
 * listsNumber. The row at index listsNumber also uses the list-style view, bound with that item's
 * books and the category name. Every row's bind receives the same pool of LibraryBookItemView
 * objects built in the constructor. getItemViewType makes the same choice as getView, so recycled
 * views always have the class getView casts to.
 */
package com.valnotra.android.reader.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valnotra.android.reader.model.container.LibraryContentItem;
import com.valnotra.android.reader.model.container.LibraryContentItem.CONTENT_TYPE;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.ValnotraUtils.BooksInRowDisplayInfo;
import com.valnotra.android.reader.utils.ValnotraUtils.DisplaySize;
import com.valnotra.android.reader.views.library.LibraryBookItemView;
import com.valnotra.android.reader.views.library.LibraryBookItemView_;
import com.valnotra.android.reader.views.library.LibraryContentBooksItemView;
import com.valnotra.android.reader.views.library.LibraryContentBooksItemView_;
import com.valnotra.android.reader.views.library.LibraryContentListItemView;
import com.valnotra.android.reader.views.library.LibraryContentListItemView.OnSeeMoreClickListener;
import com.valnotra.android.reader.views.library.LibraryContentListItemView_;

import java.util.ArrayDeque;
import java.util.List;

public class LibraryContentAdapter extends ArrayAdapter<LibraryContentItem> {

    private static final String TAG = "LibraryContentAdapter";

    private List<LibraryContentItem> itemsList;
    private Context context;
    private BooksInRowDisplayInfo displayInfo;
    private DisplaySize displaySize;

    // pool of prebuilt book views shared by the rows
    private ArrayDeque<LibraryBookItemView> bookViewsDeque;

    private OnSeeMoreClickListener listener;
    private String categoryName;
    private int listsNumber;

    public LibraryContentAdapter(Context context, List<LibraryContentItem> itemsList, DisplaySize displaySize,
                                 BooksInRowDisplayInfo displayInfo, OnSeeMoreClickListener listener, String categoryName) {

        super(context, 0);
        this.itemsList = itemsList;
        this.context = context;
        this.displayInfo = displayInfo;
        this.displaySize = displaySize;
        this.listener = listener;
        this.categoryName = ValnotraUtils.getStringClone(categoryName);
        updateListsNumber();

        // Pool size is booksPerRow × 2 × (width / bookViewHeight + 1), using integer division.
        // With 3 books per row, width 1080 and height 400, that is 6 × (2 + 1) = 18 views. A
        // bookViewHeight of 0 throws ArithmeticException.
        int requiredBookViewsNumber = (displayInfo.booksPerRow << 1) *
                (displaySize.width / displayInfo.bookViewHeight + 1);
        bookViewsDeque = new ArrayDeque<>(requiredBookViewsNumber);

        for (int i = 0; i < requiredBookViewsNumber; i++) {

            bookViewsDeque.add(LibraryBookItemView_.build(getContext()));
        }
    }

    /**
     * Does not notify, and the book view pool is kept as it is; only listsNumber is recomputed.
     */
    public void setContentList(List<LibraryContentItem> itemsList, String categoryName) {

        this.itemsList = itemsList;
        this.categoryName = ValnotraUtils.getStringClone(categoryName);

        updateListsNumber();
    }

    /**
     * Counts only the leading LIST items and stops at the first other type. [LIST, LIST, BOOKS,
     * LIST] gives 2, and an empty list gives 0.
     */
    private void updateListsNumber() {
        listsNumber = 0;
        int i = 0;
        while (i < itemsList.size() && CONTENT_TYPE.LIST == itemsList.get(i).contentType) {
            listsNumber++;
            i++;
        }
    }

    @Override
    public int getCount() {
        return itemsList.size();
    }

    @Override
    public LibraryContentItem getItem(int position) {
        return itemsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LibraryContentItem item = getItem(position);

        LibraryContentListItemView libraryContentListItemView = null;
        LibraryContentBooksItemView libraryContentBooksItemView = null;

        if (convertView ==null){
            // The row right after the leading lists gets a list-style view even though it is not
            // LIST. If every item is LIST, listsNumber equals the size and no row takes this path.
            if (CONTENT_TYPE.LIST == item.contentType || position == listsNumber) {

                libraryContentListItemView = LibraryContentListItemView_.build(context);
            } else {

                libraryContentBooksItemView = LibraryContentBooksItemView_.build(context);
            }
        } else {
            if (CONTENT_TYPE.LIST == item.contentType || position == listsNumber) {
                libraryContentListItemView = (LibraryContentListItemView) convertView;
            } else {
                libraryContentBooksItemView = (LibraryContentBooksItemView) convertView;
            }
        }

        // LIST rows bind item.list. Other rows bind item.books, either through the list-style view
        // at listsNumber, with the category name, or through the books view.
        if (CONTENT_TYPE.LIST == item.contentType) {

            libraryContentListItemView.bind(getItem(position).list, displayInfo, displaySize, listener, bookViewsDeque);
            return libraryContentListItemView;
        } else {

            if (position == listsNumber) {

                libraryContentListItemView.bind(getItem(position).books, displayInfo, listener, categoryName, bookViewsDeque);
                return libraryContentListItemView;
            } else {

                libraryContentBooksItemView.bind(getItem(position).books, displayInfo, bookViewsDeque);
                return libraryContentBooksItemView;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        LibraryContentItem item = getItem(position);
        // Must stay in step with the choice in getView, otherwise a recycled view of the other
        // class reaches the cast there and throws.
        if (CONTENT_TYPE.LIST == item.contentType || position == listsNumber) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the 0 and 1 returned above.
        return 2;
    }
}
