/*
 * Builds a titled row of book tiles, either for a named list with a "see more" button or for a
 * stub row with a given title and no button. Both bind overloads size the title and, on the first
 * call, fill bookViews from the shared tile deque or with new tiles. Later calls rebind those same
 * tiles by index. The stored list and listener let onSeeMoreButtonClick report which list was
 * tapped.
 */
package com.valnotra.android.reader.views.library;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.model.response.library.LibraryListEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class LibraryContentListItemView extends LinearLayout {
    private static final String TAG = LibraryContentListItemView.class.getSimpleName();

    private Context context;

    /**
     * Set by the list overload and cleared by the stub overload, so a see-more report never names
     * an earlier list.
     */
    private LibraryListEntity list;
    private ArrayList<LibraryBookItemView> bookViews;

    protected GothamFontTextView listTitle;
    protected GothamFontButton seeMoreButton;

    protected LinearLayout libraryListItemBooksContainer;

    protected View phoneGapView;

    private OnSeeMoreClickListener listener;

    /**
     * After the stub bind, list is null and the button is INVISIBLE.
     */
    protected void onSeeMoreButtonClick() {
        if (listener != null) {
            listener.onSeeMoreClick(list);
        }
    }

    public void bind(LibraryListEntity list, ValnotraUtils.BooksInRowDisplayInfo booksInRowDisplayInfo,
                     ValnotraUtils.DisplaySize windowSize, OnSeeMoreClickListener listener, ArrayDeque<LibraryBookItemView> libraryBookItemViews) {
        if (list == null) {
            return;
        }

        this.listener = listener;
        this.list = list;

        // Here the tile count comes from the display info, not the book count, so a row can have
        // more slots than books.
        int booksPerRow = booksInRowDisplayInfo.booksPerRow; // FIXME Do we have to use LibraryBookItemViews count here?

        int targetWidth = booksInRowDisplayInfo.bookParentViewWidth;
        // getDimension returns pixels as a float, and the cast applies after doubling, so 16.5 px
        // of padding removes 33 px: a 1200 px window gives 1167.
        int totalWidth = windowSize.width - (int) (context.getResources().getDimension(R.dimen.organisation_library_list_padding_size) * 2);
        // Width left over after the tiles: with 1168 px, 4 tiles of 280 px use 1120, leaving 48
        // px.
        int bookMargin = totalWidth - (booksInRowDisplayInfo.bookParentViewWidth * booksPerRow);

        boolean isTablet = ValnotraUtils.isTablet(context);

        listTitle.setText(list.getName());
        // The title's existing layout params object is changed in place to indent it by the tile
        // padding.
        LinearLayout.LayoutParams listTitleLayoutParams = (LinearLayout.LayoutParams) listTitle.getLayoutParams();
        listTitleLayoutParams.leftMargin = booksInRowDisplayInfo.bookParentPadding;

        seeMoreButton.setVisibility(VISIBLE);
        LinearLayout.LayoutParams seeMoreButtonLayoutParams = (LinearLayout.LayoutParams) seeMoreButton.getLayoutParams();
        if (isTablet) {
            int seeMoreRightMargin;
            seeMoreRightMargin = (int) context.getResources().getDimension(R.dimen.organisation_library_book_cover_margin_size);
            // On tablets the button's right margin also includes the leftover width, so with 48 px
            // left over, a 12 px cover margin and 8 px padding it is 68 px.
            seeMoreButtonLayoutParams.rightMargin = bookMargin + seeMoreRightMargin + booksInRowDisplayInfo.bookParentPadding;

            phoneGapView.setVisibility(GONE);
        } else {
            // On phones the leftover width is left out, giving cover margin plus padding only.
            seeMoreButtonLayoutParams.rightMargin = (int) context.getResources()
                    .getDimension(R.dimen.organisation_library_book_cover_margin_size) + booksInRowDisplayInfo.bookParentPadding;
        }

        if (bookViews == null) {
            bookViews = new ArrayList<>(booksPerRow);
            for (int i = 0; i < booksPerRow; i++) {
                LibraryBookItemView libraryBookItemView = libraryBookItemViews.poll();

                if (libraryBookItemView == null) {
                    libraryBookItemView = LibraryBookItemView_.build(getContext());
                }

                if (isTablet) {
                    libraryListItemBooksContainer.addView(libraryBookItemView);
                } else {
                    // Add before phoneGapView
                    int index = (i == 0) ? 0 : 2;
                    libraryListItemBooksContainer.addView(libraryBookItemView, index);
                }
                bookViews.add(libraryBookItemView);

                libraryBookItemView.setLayoutParams(new LayoutParams(booksInRowDisplayInfo.bookParentViewWidth,
                        booksInRowDisplayInfo.bookViewHeight));
                libraryBookItemView.setPadding(booksInRowDisplayInfo.bookParentPadding, 0, booksInRowDisplayInfo.bookParentPadding, 0);

                // Slots beyond the list's book array are hidden: 4 slots with 3 books leave slot 3
                // INVISIBLE but still taking its width.
                if (i < list.getBooks().length) {
                    libraryBookItemView.bind(list.getBooks()[i], false);
                    libraryBookItemView.setVisibility(VISIBLE);
                } else {
                    libraryBookItemView.setVisibility(INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < booksPerRow; i++) {
                // Reuse path: visibility is set in both branches, so a slot hidden by an earlier
                // shorter list shows again.
                if (i < list.getBooks().length) {
                    bookViews.get(i).bind(list.getBooks()[i], false);
                    bookViews.get(i).setVisibility(VISIBLE);
                } else {
                    bookViews.get(i).setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Stub overload: listBooks must hold at least booksPerRow entries, since every slot reads
     * listBooks.get(i).
     */
    public void bind(ArrayList<LibraryBookEntity> listBooks, ValnotraUtils.BooksInRowDisplayInfo booksInRowDisplayInfo,
                     OnSeeMoreClickListener listener, String stubTitle, ArrayDeque<LibraryBookItemView> libraryBookItemViews) {
        if (listBooks == null) {
            return;
        }

        int booksPerRow = booksInRowDisplayInfo.booksPerRow;

        this.listener = listener;
        this.list = null;

        listTitle.setText(stubTitle);
        LinearLayout.LayoutParams listTitleLayoutParams = (LinearLayout.LayoutParams) listTitle.getLayoutParams();
        listTitleLayoutParams.leftMargin = booksInRowDisplayInfo.bookParentPadding;

        // INVISIBLE keeps the button's space, so the title lines up the same way as in a list row.
        seeMoreButton.setVisibility(INVISIBLE);

        if (bookViews == null) {
            bookViews = new ArrayList<>(booksPerRow);

            boolean isTablet = ValnotraUtils.isTablet(context);
            if (isTablet) {
                phoneGapView.setVisibility(GONE);
            }

            for (int i = 0; i < booksPerRow; i++) {
                LibraryBookItemView libraryBookItemView = libraryBookItemViews.poll();

                if (libraryBookItemView == null) {
                    libraryBookItemView = LibraryBookItemView_.build(getContext());
                }

                if (isTablet) {
                    libraryListItemBooksContainer.addView(libraryBookItemView);
                } else {
                    int index = (i == 0) ? 0 : 2;
                    // Add before phoneGapView
                    libraryListItemBooksContainer.addView(libraryBookItemView, index);
                }
                bookViews.add(libraryBookItemView);

                libraryBookItemView.setLayoutParams(new LayoutParams(booksInRowDisplayInfo.bookParentViewWidth,
                        booksInRowDisplayInfo.bookViewHeight));
                libraryBookItemView.setPadding(booksInRowDisplayInfo.bookParentPadding, 0, booksInRowDisplayInfo.bookParentPadding, 0);

                LibraryBookEntity bookEntity = listBooks.get(i);

                // A stub entry hides its tile while keeping its slot, and the other entries are
                // made visible, so tiles reused from the deque show again.
                if (!bookEntity.isStub()) {
                    libraryBookItemView.bind(bookEntity, false);
                    libraryBookItemView.setVisibility(VISIBLE);
                } else {
                    libraryBookItemView.setVisibility(INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < booksPerRow; i++) {
                LibraryBookEntity bookItem = listBooks.get(i);

                if (!bookItem.isStub()) {
                    bookViews.get(i).bind(bookItem, false);
                    bookViews.get(i).setVisibility(VISIBLE);
                } else {
                    bookViews.get(i).setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Receives the bound list when its see-more button is tapped.
     */
    public interface OnSeeMoreClickListener {
        void onSeeMoreClick(LibraryListEntity libraryListEntity);
    }

    public LibraryContentListItemView(Context context) {
        super(context);
        this.context = context;
    }
}
